/*
 * Lets a player revive an eliminated player by spending one revive beacon held in their main hand.
 * The first argument names the target, and that target's UUID must appear in the list read through
 * Functions.configGet("EliminatedList"). A fresh beacon item is then built and its amount set to
 * the held stack minus one. Functions.revivePlayer runs with the sender's display name, and the
 * hand is then given the smaller stack or emptied. Each failed check only sends a red message.
 */
package me.nornetix.kyrenlifesteal.commands;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.items.ReviveBeacon;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Beacon implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        OfflinePlayer target;

        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length > 0) {
                target = Bukkit.getOfflinePlayer(args[0]);
                // If player IS eliminated, Revive them ELSE Warn them
                if (Functions.configGet("EliminatedList").contains(target.getUniqueId().toString())) {
                    PlayerInventory inv = player.getInventory();
                    // A new item is fetched because isSimilar compares type and meta but not
                    // amount, and the same object is then reused as the replacement stack.
                    ItemStack beacon = ReviveBeacon.getItem();

                    if (inv.getItemInMainHand().isSimilar(beacon)) {
                        // Holding 3 beacons gives a count of 2; holding 1 gives 0, which empties
                        // the hand below.
                        int count = inv.getItemInMainHand().getAmount()-1; // Current amount -1 (-1 for revive)
                        beacon.setAmount(count); // Set the amount for the new beacon item

                        Functions.revivePlayer(target, player.getDisplayName());

                        if (count > 0) inv.setItemInMainHand(beacon); // If amount is more than 0, keep item
                        else inv.setItemInMainHand(null); // Else (amount is 0) remove item

                    } else sender.sendMessage(Functions.col("&4Must be holding a revive beacon"));
                } else sender.sendMessage(Functions.col("&4Cannot revive a player that isn't eliminated!"));
            } else sender.sendMessage(Functions.col("&4Too little arguments!"));

        } else sender.sendMessage(Functions.col("&4You must be a player"));

        // Returning true on every path means Bukkit never shows the command's usage text, so
        // problems are reported only by the messages above.
        return true;
    }
}
