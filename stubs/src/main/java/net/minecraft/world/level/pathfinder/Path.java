// Minecraft stand-in.
package net.minecraft.world.level.pathfinder;

/**
 * Holds no nodes, unlike Minecraft's path.
 */
public class Path { }
