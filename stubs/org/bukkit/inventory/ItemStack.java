// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private Meta meta = new Meta();

    public ItemStack(Material type) { this.type = type; }

    public ItemStack(ItemStack stack) {
        this(stack.type);
        amount = stack.amount;
        // The copy shares the source's meta object, unlike Bukkit, whose copy gets its own meta.
        meta = stack.meta;
    }

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Gives the live meta, not a copy as in Bukkit, so edits apply without setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = (Meta) meta;
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public String toString() {
        return (meta.name == null ? type.toString() : ChatColor.stripColor(meta.name)) + " x" + amount;
    }

    private static class Meta implements ItemMeta, PersistentDataContainer {
        Integer model;
        String name;
        List<String> lore;
        final HashMap<NamespacedKey, Object> data = new HashMap<>();

        public void setCustomModelData(Integer data) { model = data; }
        public void setDisplayName(String name) { this.name = name; }
        public void setLore(List<String> lore) { this.lore = List.copyOf(lore); }
        public PersistentDataContainer getPersistentDataContainer() { return this; }
        public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { data.put(key, value); }

        @Override
        public boolean equals(Object other) {
            return other instanceof Meta && Objects.equals(model, ((Meta) other).model) && Objects.equals(name, ((Meta) other).name)
                    && Objects.equals(lore, ((Meta) other).lore) && data.equals(((Meta) other).data);
        }
    }
}
