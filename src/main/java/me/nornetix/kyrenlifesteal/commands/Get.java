/*
 * Gives a chosen number of one custom item (heart, heart fragment or revive beacon) to a player.
 * The receiver is the player named in the third argument, or, when there is none, the sender if
 * the sender is a player. The count in the second argument must pass Functions.validStackItem
 * before it is parsed. The kls.get permission check only runs once at least two arguments are
 * present.
 */
package me.nornetix.kyrenlifesteal.commands;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.items.Heart;
import me.nornetix.kyrenlifesteal.items.HeartFragment;
import me.nornetix.kyrenlifesteal.items.ReviveBeacon;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Get implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This stays null when a console sender gives no third argument, or when Bukkit.getPlayer
        // finds no online player by that name, and a null target leads to the usage message below.
        Player target = null;

        if (args.length >= 3) {
            try {
                target = Bukkit.getPlayer(args[2]);
            } catch (Exception exception) {
                sender.sendMessage(ChatColor.DARK_RED + "Player must be online");
            }
        } else {
            if (sender instanceof Player) target = (Player) sender;
        }

        // Two arguments are enough when the sender is the receiver, for example "heart 5" from a
        // player.
        if (args.length >= 2) {
            if (Functions.hasPerm(sender, "kls.get")) {
                if (target != null) {
                    ItemStack customItem = null;
                    // Upper-casing lets "heart", "Heart" and "HEART" all match, and any other name
                    // leaves customItem null.
                    switch (args[0].toUpperCase()) {
                        case "HEART": customItem = Heart.getItem(); break;
                        case "HEART_FRAGMENT": customItem = HeartFragment.getItem(); break;
                        case "REVIVE_BEACON": customItem = ReviveBeacon.getItem(); break;
                    }
                    if (customItem != null) {
                        if (Functions.validStackItem(args[1])) {
                            // Integer.parseInt runs only after validStackItem has accepted the
                            // text, so "16" gives a stack of 16.
                            customItem.setAmount(Integer.parseInt(args[1]));
                            target.getInventory().addItem(customItem);
                        } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Error:&c Invalid item count"));
                    } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Invalid custom item\n&4&lKLS Custom Item list:&a heart &7|&a heart_fragment"));
                } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /Get &e{Item} &a{amount} &b{player} &f- &Gives X items to the specified player"));
            }
        } else sender.sendMessage(Functions.col("&4Not Enough Arguments!"));
        return true;
    }
}
