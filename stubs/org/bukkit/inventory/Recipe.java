// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.inventory;

public interface Recipe {
}
