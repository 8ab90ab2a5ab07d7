/*
 * Defines the Revive Beacon item: a single beacon with a bold aqua name, two lore lines telling
 * the holder to run /beacon with a player name, and a string tag under the revive_beacon key.
 * Unlike the other two items, it sets no custom model data. Each getItem call builds a new stack,
 * which the interaction listener uses to recognise the beacon and cancel right-clicks on blocks
 * made with it.
 */
package me.nornetix.kyrenlifesteal.items;

import java.util.ArrayList;
import java.util.List;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.KyrenLifesteal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class ReviveBeacon {

    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);
    private static final NamespacedKey itemKey = new NamespacedKey(plugin, "revive_beacon");

    public static NamespacedKey getKey(){
        return itemKey;
    }

    public static ItemStack createItem(){
        ItemStack reviveBeacon = new ItemStack(Material.BEACON);
        ItemMeta meta = reviveBeacon.getItemMeta();

        reviveBeacon.setAmount(1);
        assert meta != null;

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lRevive Beacon"));

        List<String> lore = new ArrayList<>();
        // Inserting at index 0 and then 1 keeps the lines in the order written, so the instruction
        // reads top to bottom.
        lore.add(0, Functions.col("&9Hold in your mainhand while typing:"));
        lore.add(1, Functions.col("&9/beacon {player} to revive a player"));
        meta.setLore(lore);

        // The value is stored under this class's own key, so reading it back needs getKey from
        // this class rather than another item's key.
        meta.getPersistentDataContainer().set(itemKey, PersistentDataType.STRING, "itemName");

        reviveBeacon.setItemMeta(meta);
        return reviveBeacon;
    }

    public static ItemStack getItem(){
        return createItem();
    }
}
