/*
 * Builds and consumes the heart item. The item is a command block with custom model data, a
 * coloured name, lore and a string tag under the plugin key, which lets it be recognised. use
 * removes one heart from the chosen hand by putting a fresh copy with the smaller count there,
 * then adds two health points. Nothing happens when the player cannot gain that health.
 */
package me.nornetix.kyrenlifesteal.items;

import java.util.ArrayList;
import java.util.List;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.KyrenLifesteal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class Heart {

    /**
     * This is set when the class loads, and itemKey is built from it, so this field must stay
     * declared first.
     */
    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);
    private static final NamespacedKey itemKey = new NamespacedKey(plugin, "heart_key");

    public static NamespacedKey getKey(){
        return itemKey;
    }

    public static ItemStack createItem(){
        ItemStack heartItem = new ItemStack(Material.COMMAND_BLOCK);
        ItemMeta meta = heartItem.getItemMeta();

        // Callers that need another count set it themselves, as the death listener does.
        heartItem.setAmount(16);
        assert meta != null;
        meta.setCustomModelData(223);

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lHeart"));

        List<String> lore = new ArrayList<>();
        // Each add at index 0 goes to the front, so the "+1 heart" line ends up shown above "Right
        // Click".
        lore.add(0, Functions.col("&4Right Click to consume"));
        lore.add(0, Functions.col("&4Consuming will add your body +1 heart"));
        meta.setLore(lore);

        meta.getPersistentDataContainer().set(itemKey, PersistentDataType.STRING, "heartItem");

        heartItem.setItemMeta(meta);
        return heartItem;
    }

    public static ItemStack getItem(){
        return createItem();
    }

    /**
     * amount is the held stack's count before use. For example, 3 leaves 2, while 1 leaves 0 and
     * clears that hand.
     */
    public static void use(Player player, int amount, boolean offHand){
        PlayerInventory inv = player.getInventory();
        ItemStack heartItem = Heart.createItem();
        int heartItemCount = amount - 1;

        // Two health points make one displayed heart, which matches the lore.
        if (Functions.canGainHealth(player, 2.0)) {
            try {
                heartItem.setAmount(heartItemCount);

                if(!offHand) {
                    if (heartItemCount >= 1)
                        inv.setItemInMainHand(heartItem);
                    else //if amount is 0 or lower
                        inv.setItemInMainHand(null);
                }

                else {
                    if (heartItemCount >= 1)
                        inv.setItemInOffHand(heartItem);
                    else //if amount is 0 or lower
                        inv.setItemInOffHand(null);
                }

                player.updateInventory();
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.0F);
                Functions.addHealth(player, 2.0);
                player.sendMessage(ChatColor.RED + "+1 heart has been added to your health");
            } catch (Exception e) {
                player.sendMessage("EXCEPTION TRIGGERED");
            }
        }
    }
}
