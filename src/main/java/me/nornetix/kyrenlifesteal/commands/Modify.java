/*
 * Handles /modify, which sets, raises or lowers an online player's max health by a decimal amount
 * after a kls.modify permission check.
 */
package me.nornetix.kyrenlifesteal.commands;

import me.nornetix.kyrenlifesteal.Functions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Modify implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (Functions.hasPerm(sender, "kls.modify")) {
            // The (?i) flag makes the action match case-insensitive, so "Add" and "REMOVE" both
            // pass.
            if (args.length >= 3 && args[0].matches("(?i)set|add|remove")) { // If command has at least 3 arguments and a known action
                Player target = Bukkit.getPlayer(args[1]);
                // An offline or unknown player name gets no reply at all.
                if (target != null) { // If player is online
                    // Any parseable double passes, so zero or negative amounts reach the actions:
                    // SET ignores them, and REMOVE with a negative amount adds health.
                    if (Functions.validHealth("double", args[2])) {
                        double health = Double.parseDouble(args[2]);
                        if (args[0].equalsIgnoreCase("SET")) Functions.setHealth(target, health);
                        if (args[0].equalsIgnoreCase("ADD")) Functions.addHealth(target, health);
                        if (args[0].equalsIgnoreCase("REMOVE")) Functions.addHealth(target, -health);
                        sender.sendMessage(Functions.col("&4KLS: &aModified player's health"));
                    } else sender.sendMessage(ChatColor.RED + "Lifesteal:" + ChatColor.RED + "Amount must be a number");
                }
            } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /&dModify &e{set/add/remove} &b{player} &a{amount} &f- &aModifies the player's health"));
        }
        // Always true, so Bukkit never prints the plugin.yml usage; usage text is sent by hand
        // above.
        return true;
    }
}
