// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    ItemStack getItemInMainHand();
    ItemStack getItemInOffHand();
    void setItemInMainHand(ItemStack item);
    void setItemInOffHand(ItemStack item);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    void clear();
}
