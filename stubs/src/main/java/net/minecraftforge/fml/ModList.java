// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;

public record ModList(Set<String> mods) {
    private static final ModList INSTANCE = new ModList(new HashSet<>());

    public static ModList get() { return INSTANCE; }
    /**
     * The set starts empty, so isLoaded is false until mods is filled.
     */
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
