/*
 * Shared static helpers, used by commands such as Modify, for colour codes, numeric argument
 * checks, a permission gate, changes to a player's max-health attribute, handing out heart items,
 * and elimination and revival. All config access goes through the plugin instance in the static
 * field. Elimination state is kept as UUID string lists under EliminatedList and RevivedList,
 * which configAdd and configRemove rewrite and save to disk whenever they change. A health change
 * that would reach zero or below goes to eliminatePlayer, which records the player before
 * broadcasting and kicking.
 */
package me.nornetix.kyrenlifesteal;

import java.util.List;
import java.util.Objects;

import me.nornetix.kyrenlifesteal.items.Heart;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Functions {
    /**
     * Looked up once at class initialisation; every config read and save in this class goes
     * through this instance.
     */
    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);

    public static String col(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
    public static boolean validStackItem(String s) {
        try {
            // Accepts only positive integers: "3" passes, while "0", "-1" and "1.5" all fail.
            int count = Integer.parseInt(s);
            if (count > 0) return true;
        } catch (NumberFormatException exception) {
            return false;
        }
        return false;
    }

    public static boolean validHealth(String type, String health) {
        // The type is matched ignoring case, so "double" and "DOUBLE" both work; any other type
        // string falls through to false.
        if (type.equalsIgnoreCase("DOUBLE")) {
            try {
                // Any parseable double passes here, including zero and negative values, whereas
                // the INT branch also requires a positive value.
                Double.parseDouble(health);
                return true;
            } catch (NumberFormatException exception) {
                return false;
            }
        } else if (type.equalsIgnoreCase("INT")) {
            try {
                int h = Integer.parseInt(health);
                if (h > 0) return true;
            } catch (NumberFormatException exception) {
                return false;
            }
        }

        return false;
    }

    // Returns should command continue
    public static boolean hasPerm(Object possiblePlayer, String perm) {
        if (possiblePlayer instanceof Player) {
            Player player = (Player) possiblePlayer;
            if (player.hasPermission(perm))
                return true;
            player.sendMessage(ChatColor.LIGHT_PURPLE + "You need the permission " + perm + " to use this command!");
            return false;
        } // else (not a player) the sender is always allowed
        return true;
    }

    public static void setHealth(Player p, double h) {
        AttributeInstance playerAtr = p.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        assert playerAtr != null;
        // Values of zero or below leave max health unchanged, and unlike addHealth there is no
        // elimination path here.
        if (h > 0) playerAtr.setBaseValue(h);
    }
    public static void addHealth(Player p, double h) {
        AttributeInstance playerAtr = p.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        // Example: a base of 4.0 with h of -4.0 sums to 0, which fails the check, so health stays
        // at 4.0 and the player is eliminated instead.
        if (playerAtr.getBaseValue()+h > 0) {
            playerAtr.setBaseValue(playerAtr.getBaseValue()+h);
        } else eliminatePlayer(p);
    }

    public static boolean canGainHealth(Player player, double h) {
        if (plugin.getConfig().getBoolean("HasHealthLimit")) {
            // The limit is inclusive: a base of 98.0 plus 2.0 against a limit of 100.0 is allowed,
            // while 98.0 plus 3.0 is refused with a message.
            if (Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_MAX_HEALTH)).getBaseValue()+h > plugin.getConfig().getDouble("HealthLimit")) {
                player.sendMessage(ChatColor.DARK_RED + "You have got too much hearts, you can't get more!");
                return false;
            } else return true;
        } else return true;
    }

    public static void withdrawHearts(Player player, double h) {
        // The cast applies to h before the division, so h of 5.0 becomes 5 and then 2 hearts by
        // integer division, while the full 5.0 is removed below.
        int hearts = (int) h / 2;
        // If this drops the base to zero or below, addHealth eliminates and kicks the player
        // before the items are given.
        addHealth(player, -h);
        giveHeartItem(player, hearts);
        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_DEATH, 1.0f, 1.0f);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lLifesteal: &c" + hearts + " hearts&7 have been withdrawn"));
    }

    public static void giveHeartItem(Player player, int amount) {
        ItemStack heartItem = Heart.getItem();
        heartItem.setAmount(amount);
        player.getInventory().addItem(heartItem);
    }

    public static void eliminatePlayer(OfflinePlayer p) {
        // The UUID is stored before the broadcast and kick, and configAdd skips it if it is
        // already listed, so repeated eliminations add no duplicate entries.
        configAdd("EliminatedList", p.getUniqueId().toString());
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&dLifeSteal: &4&l" + p.getName() + "&c Has been eliminated!"));
        if (p.isOnline()) {
            Player onP = (Player) p;
            try {
                // getKiller yields null when no player caused the death, so the name lookup throws
                // and the catch sends the unknown-cause message instead.
                onP.kickPlayer(ChatColor.RED + "" + onP.getKiller().getName() + " killed you\nYou have died too many times, you need to get revived!");
            } catch (Exception exception) {
                onP.kickPlayer(ChatColor.RED + "Death cause: Unknown\nYou have died too many times, you need to get revived!");
            }
        }
    }
    public static void revivePlayer(OfflinePlayer p, String reviver) {
        // The check is taken before removal, so the RevivedList entry and the broadcast happen
        // only for a player who was actually in EliminatedList.
        boolean wasEliminated = configContains("EliminatedList", p.getUniqueId().toString());
        if (wasEliminated) configAdd("RevivedList", p.getUniqueId().toString());
        configRemove("EliminatedList", p.getUniqueId().toString());
        if (wasEliminated) {
            // An empty reviver name leaves the "by" clause out of the broadcast.
            if (reviver.equals("")) Bukkit.broadcastMessage(col("&dLifeSteal: &2&l" + p.getName() + "&a Has been revived!"));
            else Bukkit.broadcastMessage(col("&dLifeSteal: &2&l" + p.getName() + "&a Has been revived by " + reviver + "!"));
        } else System.out.println("KLS: " + p.getName() + " must be eliminated to get revived");
    }

    // Config functions

    public static List<String> configGet(String path) {
        return plugin.getConfig().getStringList(path);
    }
    public static void configAdd(String path, String name) {
        List<String> list = plugin.getConfig().getStringList(path);
        // When the name is already present nothing is written or saved, so the list holds no
        // duplicates.
        if (!list.contains(name)) {
            list.add(name);
            plugin.getConfig().set(path, list);
            plugin.saveConfig();
        }
    }
    public static void configRemove(String path, String name) {
        List<String> list = plugin.getConfig().getStringList(path);
        if (list.contains(name)) {
            // List.remove(Object) drops one occurrence, and the config is saved only when
            // something changed.
            list.remove(name);
            plugin.getConfig().set(path, list);
            plugin.saveConfig();
        }
    }
    public static boolean configContains(String path, String uuid) {
        // A missing path reads as an empty list, so this returns false rather than failing.
        return plugin.getConfig().getStringList(path).contains(uuid);
    }

}
