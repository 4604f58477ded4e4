// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); copy.values.putAll(values); return copy; }
    /**
     * Prints the Java map form, not the SNBT text that Minecraft's CompoundTag gives.
     */
    @Override public String toString() { return values.toString(); }
}
