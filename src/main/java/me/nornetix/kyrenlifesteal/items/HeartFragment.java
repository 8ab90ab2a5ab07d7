/*
 * Defines the Heart Fragment item: a repeating command block with custom model data, a red name,
 * one lore line and a "heartFrag" string tag under the frag_key key. getItem returns a newly built
 * stack each time. The interaction listener compares held items against that stack with isSimilar
 * and cancels right-clicks on blocks made with it.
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

public class HeartFragment {

    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);
    private static final NamespacedKey itemKey = new NamespacedKey(plugin, "frag_key");

    public static NamespacedKey getKey(){
        return itemKey;
    }

    public static ItemStack createItem(){
        // Amount stays at the default of 1; since isSimilar ignores amount, stacks of any size
        // still match this template.
        ItemStack heartFragment = new ItemStack(Material.REPEATING_COMMAND_BLOCK);
        ItemMeta meta = heartFragment.getItemMeta();

        assert meta != null;
        meta.setCustomModelData(222);

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cHeart Fragment"));

        List<String> lore = new ArrayList<>();
        // Only one line is added, so inserting at index 0 gives a single-line lore.
        lore.add(0, Functions.col("&4Used with some other items to create a Heart"));
        meta.setLore(lore);

        meta.getPersistentDataContainer().set(itemKey, PersistentDataType.STRING, "heartFrag");


        // The meta was a copy, so setting it back is what applies the name, lore, model data and
        // tag.
        heartFragment.setItemMeta(meta);
        return heartFragment;
    }

    public static ItemStack getItem(){
        return createItem();
    }

}
