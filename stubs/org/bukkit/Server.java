// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();
    boolean addRecipe(Recipe recipe);
    Player getPlayer(String name);
    OfflinePlayer getOfflinePlayer(String name);
    int broadcastMessage(String message);
    BukkitScheduler getScheduler();
}
