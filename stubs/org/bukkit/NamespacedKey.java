// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.key = plugin.getName().toLowerCase() + ":" + key;
    }

    @Override
    public boolean equals(Object other) { return other instanceof NamespacedKey && key.equals(other.toString()); }
    @Override
    public int hashCode() { return key.hashCode(); }
    @Override
    public String toString() { return key; }
}
