/*
 * Handles the /kls command: with no arguments it sends plugin information, and with "help" it
 * lists the plugin's commands. The withdraw, modify, give, eliminate and revive branches all
 * require the local flag enabled. That flag is set false and never reassigned, so as written only
 * the information and help output can be reached. A player sender is always their own target,
 * while a console sender's target comes from the third argument. Every path returns true.
 */
package me.nornetix.kyrenlifesteal.commands;

import java.util.Objects;

import me.nornetix.kyrenlifesteal.Functions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KyrenLifestealCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        boolean enabled = false; // Disables the subcommands guarded by it (always false)

        Player target = null;
        // This is set only for a console sender with three or more arguments, and getOfflinePlayer
        // returns an object even for a name that has never joined.
        OfflinePlayer offlineTarget = null;
        Player senderTarget = null; // For commands that are only available to players

        // Checks for players and sets the target -------------------------------------------------------------------------
        if (sender instanceof Player) {
            // A player sender always targets themself, and any name given in the arguments is
            // ignored for them.
            target = (Player) sender;
            senderTarget = (Player) sender;
        } else {
            // Only checks when the command sender isn't a player
            if (args.length >= 3) {
                // getPlayer gives null when no online player matches, and modify then sends its
                // usage text instead of acting.
                target = Bukkit.getPlayer(args[2]);
                offlineTarget = Bukkit.getOfflinePlayer(args[2]);
            }
        }

        // Lifesteal Core Commands -------------------------------------------------------------------------------
        if (args.length > 0) { // When player used the command with arguments
            // These checks are separate ifs rather than else-ifs, so each one runs against the
            // same first argument, and each compares a different word.
            if (args[0].equalsIgnoreCase("HELP")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lLifesteal Command Usage:\n" +
                        "&7 /kls &f- &aDisplays the plugin's information\n" +
                        "&7 /kls &dHelp &f- &aDisplays this menu\n" +
                        "&7 /&dwithdraw &b{amount} &f- &aWithdraw hearts from you to an item form\n" +
                        "&4Operator Commands:\n" +
                        "&7 /&dmodify &e{set/add/remove} &b{player} &a{amount} &f- &aModifies the player's health\n" +
                        "&7 /&dget &e{item} &a{amount} &b{player} &f- &aGives the player a custom item\n" +
                        "&7 /&deliminate &b{player} &f- &aEliminates the specified player\n" +
                        "&7 /&drevive &b{player} &f- &aRevives the specified player"));
            }
            if (enabled && args[0].equalsIgnoreCase("WITHDRAW")) {
                if (args.length >= 2) {
                    if (senderTarget != null) {
                        if (Functions.validHealth("int", args[1])) {
                            // Hearts are converted to health points at two per heart, so
                            // withdrawing 3 hearts means 6 points.
                            double withdrawAmount = Double.parseDouble(args[1]) * 2;
                            // requireNonNull throws if the player has no max-health attribute. The
                            // strict greater-than means that with a base of 20, withdrawing 10
                            // hearts (20 points) is refused while 9 hearts (18 points) goes
                            // through.
                            if (Objects.requireNonNull(senderTarget.getAttribute(Attribute.GENERIC_MAX_HEALTH)).getBaseValue() > withdrawAmount) Functions.withdrawHearts(senderTarget, withdrawAmount);
                            else sender.sendMessage(ChatColor.RED + "KLS Error: Trying to withdraw more hearts than you have");
                        } else sender.sendMessage(ChatColor.RED + "KLS Error: You can only Withdraw positive integers");
                    } else sender.sendMessage(ChatColor.RED + "KLS Error: Console cannot use this command");
                } else sender.sendMessage(ChatColor.RED + "KLS Error: Not enough arguments");
            }
            // Because of short-circuiting, hasPerm is only called once the flag is on and the word
            // matches.
            if (enabled && args[0].equalsIgnoreCase("MODIFY") && Functions.hasPerm(sender, "kls.modify")) {
                if (args.length >= 4 && target != null) { // If command is more than 3 arguments and player is correct
                    if (Functions.validHealth("double", args[3])) {
                        double health = Double.parseDouble(args[3]);
                        // The three words are checked independently, and an unrecognised word
                        // changes nothing and sends no message.
                        if (args[1].equalsIgnoreCase("SET")) Functions.setHealth(target, health);
                        if (args[1].equalsIgnoreCase("ADD")) Functions.addHealth(target, health);
                        // Remove reuses addHealth with the amount negated, so "remove 4" passes
                        // -4.
                        if (args[1].equalsIgnoreCase("REMOVE")) Functions.addHealth(target, -health);
                    } else sender.sendMessage(ChatColor.RED + "Lifesteal:" + ChatColor.RED + "Amount must be a number");
                } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /kls &dModify &e{set/add/remove} &b{player} &a{amount} &f- &aModifies the player's health"));
            }
            // Placeholder subcommand
            if (enabled && args[0].equalsIgnoreCase("GIVE")) sender.sendMessage(ChatColor.LIGHT_PURPLE + "KLS: Command comming soon!");

            // offlineTarget can only be non-null for a console sender, so a player never reaches
            // eliminate or revive here.
            if (enabled && offlineTarget != null) { // If target player isn't null
                if (args[0].equalsIgnoreCase("ELIMINATE") && Functions.hasPerm(sender, "kls.eliminate")) {
                    Functions.eliminatePlayer(offlineTarget);
                } else if (sender != null) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /kls &dEliminate &b{player} &f- &aEliminates the specified player"));

                if (args[0].equalsIgnoreCase("REVIVE") && Functions.hasPerm(sender, "kls.revive")) {
                    Functions.revivePlayer(offlineTarget, "");
                } else if (sender != null) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage:&7 /kls &dRevive &b{player} &f- &aRevives the specified player"));
            }
        } else sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lRavenmoor's Lifesteal Information:\n&b  Author: Ravenmoor\n&a  Version: 3.2 - mc 1.18+\n&e  Support: Ravenmoor#0000\n&9  Support Discord:&o https://discord.example/lifesteal\n&7  /kls &dHelp &f- &aDisplays commands info"));
        return true;
    }
}
