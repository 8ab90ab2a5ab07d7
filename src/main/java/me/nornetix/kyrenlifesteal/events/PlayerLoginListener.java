/*
 * Refuses login for any player whose UUID string is in the config's EliminatedList. The kick
 * message names the killer when one can be read and gives an unknown cause otherwise.
 */
package me.nornetix.kyrenlifesteal.events;

import me.nornetix.kyrenlifesteal.Functions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginListener implements Listener {

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent e) {
        Player player = e.getPlayer();

        // Entries are compared as strings against the UUID's toString form; an empty list lets
        // every player in.
        var eliminatedList = Functions.configGet("EliminatedList");

        for (var s : eliminatedList) {
            if (player.getUniqueId().toString().equals(s)) {
                try {
                    // getKiller returns null when no killer is recorded, and the exception from
                    // calling getName on it drops through to the generic message below.
                    e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
                            ChatColor.RED + "" + player.getKiller().getName() + " killed you\n" +
                                    "You have died too many times, you need to get revived!"
                    );
                } catch (Exception exception) {
                    e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
                            ChatColor.RED + "Death cause: Unknown\n" +
                                    "You have died too many times, you need to get revived!"
                    );
                }
            }
        }
    }
}
