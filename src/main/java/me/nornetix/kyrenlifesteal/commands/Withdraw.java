/*
 * Lets a player take hearts away from their own maximum health through Functions.withdrawHearts.
 * The amount must pass validHealth as an integer, is doubled into health points, and is accepted
 * only when it is below the player's base max health. Console senders, missing amounts and invalid
 * amounts each get a red error message instead.
 */
package me.nornetix.kyrenlifesteal.commands;

import java.util.Objects;

import me.nornetix.kyrenlifesteal.Functions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Withdraw implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player target = (Player) sender;
            if (args.length >= 1) {
                if (Functions.validHealth("int", args[0])) {
                    // An argument of "2" becomes 4.0 health points.
                    double withdrawAmount = Double.parseDouble(args[0]) * 2;
                    // With a base max health of 20, "9" (18 points) is withdrawn but "10" (20
                    // points) is refused, so the player always keeps some maximum health.
                    if (Objects.requireNonNull(target.getAttribute(Attribute.GENERIC_MAX_HEALTH)).getBaseValue() > withdrawAmount) Functions.withdrawHearts(target, withdrawAmount);
                    else sender.sendMessage(ChatColor.RED + "KLS Error: Trying to withdraw more hearts than you have");
                } else sender.sendMessage(ChatColor.RED + "KLS Error: You can only Withdraw positive integers");
            } else sender.sendMessage(ChatColor.RED + "KLS Error: Not enough arguments");
        } else sender.sendMessage(ChatColor.RED + "KLS Error: A player must execute this command");

        return true;
    }
}
