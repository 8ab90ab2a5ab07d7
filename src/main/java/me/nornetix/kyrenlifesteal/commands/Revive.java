/*
 * Runs the revive command: the first argument names the target, or the sending player when none is
 * given. A sender with kls.revive has that target passed to the shared revive routine with an
 * empty second argument.
 */
package me.nornetix.kyrenlifesteal.commands;

import me.nornetix.kyrenlifesteal.Functions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Revive implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        OfflinePlayer target = null;
        if (args.length > 0) {
            target = Bukkit.getOfflinePlayer(args[0]);
        }else if (sender instanceof Player) {
            target = (OfflinePlayer) sender;
        }
        // Without the permission nothing is sent; usage appears only for a permitted sender with
        // no target, such as the console without arguments.
        if (Functions.hasPerm(sender, "kls.revive")) {
            if (target != null) {
                Functions.revivePlayer(target, "");
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /Revive &b{player} &f- &aRevives the specified player"));
            }
        }
        return true;
    }
}
