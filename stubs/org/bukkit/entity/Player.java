// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only the Player methods the plug-in calls; Bukkit's interface has far more.
 */
public interface Player extends CommandSender, OfflinePlayer {
    PlayerInventory getInventory();
    void updateInventory();
    void playSound(Location location, Sound sound, float volume, float pitch);
    Location getLocation();
    World getWorld();
    Location getBedSpawnLocation();
    Player getKiller();
    void kickPlayer(String message);
    boolean hasPermission(String permission);
    String getDisplayName();
    AttributeInstance getAttribute(Attribute attribute);
    void setGameMode(GameMode mode);
    boolean teleport(Location location);
}
