// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit;

public enum Material {
    AIR, BOOK, COMMAND_BLOCK, REPEATING_COMMAND_BLOCK, BEACON, GOLD_BLOCK, TOTEM_OF_UNDYING, DIAMOND_BLOCK, ELYTRA,
    NETHERITE_INGOT, NETHER_STAR;

    /**
     * Null gives null; Bukkit throws.
     */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException exception) {
            return null;
        }
    }
}
