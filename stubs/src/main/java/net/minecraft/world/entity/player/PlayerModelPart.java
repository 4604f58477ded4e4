// Minecraft stand-in.
package net.minecraft.world.entity.player;

/**
 * Only CAPE, unlike Minecraft's enum, which has more parts.
 */
public enum PlayerModelPart { CAPE }
