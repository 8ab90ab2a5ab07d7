/*
 * Runs the eliminate command: the target is the player named by the first argument or, with no
 * arguments, the sending player. It goes to the shared elimination routine when the sender holds
 * kls.eliminate; otherwise a usage line is shown.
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

public class Eliminate implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        OfflinePlayer target = null;
        if (args.length > 0) {
            target = Bukkit.getOfflinePlayer(args[0]);
        }else if (sender instanceof Player) {
            target = (OfflinePlayer) sender;
        }
        if (target != null && Functions.hasPerm(sender, "kls.eliminate")) {
            Functions.eliminatePlayer(target);
        }else{
            // Reached both when no target could be resolved and when the permission is missing.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /Eliminate &b{player} &f- &aEliminates the specified player"));
        }
        return true;
    }
}
