/*
 * Restores players who were revived while offline, and puts eliminated players into spectator mode
 * when they join. If the player's UUID is in the config's RevivedList, a location is chosen from
 * the RevivalSpawn setting. The entry is then removed so the revival steps don't repeat on a later
 * join. Health is set from HeartsAfterRevival, and the player is switched to survival, teleported,
 * announced and has their inventory cleared. The spectator check after that runs on its own,
 * whether or not a revival happened.
 */
package me.nornetix.kyrenlifesteal.events;

import java.util.Objects;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.KyrenLifesteal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class PlayerJoinListener implements Listener {

    Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if(Functions.configContains("RevivedList", player.getUniqueId().toString())){
            // World spawn is the fallback: if RevivalSpawn is missing, requireNonNull throws and
            // the catch leaves this value in place.
            Location loc = player.getWorld().getSpawnLocation();
            try {
                switch (Objects.requireNonNull(plugin.getConfig().getString("RevivalSpawn"))){
                    case "spawn_point":
                        // Bed spawn is null when the player has none, so the world spawn is used
                        // instead.
                        loc = player.getBedSpawnLocation();
                        if(loc == null)
                            loc = player.getWorld().getSpawnLocation();
                        break;
                    case "death":
                        // Uses the position the player joins at.
                        loc = player.getLocation();
                        break;
                    default:
                        loc = player.getWorld().getSpawnLocation();
                }
            } catch(NullPointerException ignored){}

            Functions.configRemove("RevivedList", player.getUniqueId().toString());
            Functions.setHealth(player, plugin.getConfig().getDouble("HeartsAfterRevival"));
            player.setGameMode(GameMode.SURVIVAL);

            assert loc != null;
            player.teleport(loc);
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&dLifeSteal: &2&l" + player.getName() + "&a Has joined after being revived!"));
            player.getInventory().clear();
        }

        // Only applies when EliminatedSpectators is true; otherwise the game mode is left
        // untouched.
        if(plugin.getConfig().getBoolean("EliminatedSpectators")){
            if(Functions.configContains("EliminatedList", player.getUniqueId().toString())){
                player.setGameMode(GameMode.SPECTATOR);
            }
        }
    }

}
