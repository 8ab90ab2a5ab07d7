/*
 * Builds a template custom item: a stack of 16 books with custom model data, a display name, two
 * lore lines and a string tag stored in the persistent data container under this class's key.
 * getItem builds a fresh stack on every call, so callers can change the result freely. Other code
 * can recognise the item by comparing with isSimilar or by reading the tag back through getKey.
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

public class CustomItemExample {

    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);
    private static final NamespacedKey itemKey = new NamespacedKey(plugin, "item_name");

    public static NamespacedKey getKey(){
        return itemKey;
    }

    public static ItemStack createItem(){
        ItemStack itemName = new ItemStack(Material.BOOK);
        ItemMeta meta = itemName.getItemMeta();

        itemName.setAmount(16);
        assert meta != null;
        meta.setCustomModelData(223);

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "ITEM"));

        List<String> lore = new ArrayList<>();
        lore.add(0, Functions.col("Lore lines"));
        lore.add(0, Functions.col("Lore lines 2"));
        meta.setLore(lore);

        meta.getPersistentDataContainer().set(itemKey, PersistentDataType.STRING, "itemName");

        // getItemMeta hands out a copy, so the edited meta must be set back or every change above
        // is lost.
        itemName.setItemMeta(meta);
        return itemName;
    }

    public static ItemStack getItem(){
        return createItem();
    }

}
