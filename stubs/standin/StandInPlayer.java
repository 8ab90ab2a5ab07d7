// Stand-in for a Minecraft player, not part of the plug-in: it is its own inventory (the first slot is the main hand)
// and its own max-health attribute; its messages are printed with its name.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory, AttributeInstance {
    private final String name;
    final ItemStack[] slots = new ItemStack[36];
    ItemStack offHand;
    double maxHealth = 20.0;
    boolean online, op;
    GameMode gameMode = GameMode.SURVIVAL;
    Location location;
    Player killer;

    StandInPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public boolean isOnline() { return online; }
    /**
     * Every permission is granted just when op is set; Bukkit also honours permission defaults and
     * attachments.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("[" + name + "] (sound " + sound + ")"); }

    public void kickPlayer(String message) {
        // Only marks the player offline, with none of the quit event a Bukkit kick fires.
        online = false;
        System.out.println(name + " was kicked: " + ChatColor.stripColor(message));
    }

    public Player getKiller() { return killer; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public Location getBedSpawnLocation() { return null; } // no beds on the stand-in
    public void setGameMode(GameMode mode) { gameMode = mode; }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    /**
     * Any attribute gives this instance, so all share one value; Bukkit keeps one per attribute.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return this; }
    public double getBaseValue() { return maxHealth; }
    public void setBaseValue(double value) { maxHealth = value; }

    public PlayerInventory getInventory() { return this; }
    public void updateInventory() {}
    public ItemStack getItemInMainHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }
    public ItemStack getItemInOffHand() { return offHand == null ? new ItemStack(Material.AIR) : offHand; }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }

    public void clear() {
        Arrays.fill(slots, null);
        offHand = null;
    }

    // Each item goes onto a similar stack, else into the first empty slot; what finds no room is returned
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = -1, similar = -1;
            for (int slot = slots.length - 1; slot >= 0; slot--) {
                if (slots[slot] == null) free = slot;
                else if (slots[slot].isSimilar(items[i])) similar = slot;
            }
            // The whole amount joins the similar stack uncapped; Bukkit stops each stack at the
            // item's maximum stack size.
            if (similar >= 0) slots[similar].setAmount(slots[similar].getAmount() + items[i].getAmount());
            else if (free >= 0) slots[free] = new ItemStack(items[i]);
            else left.put(i, items[i]);
        }
        return left;
    }

    String status() {
        return name + ": " + (online ? "online" : "offline") + ", " + gameMode + ", max health " + maxHealth + ", at " + location
                + "; main hand: " + Objects.toString(slots[0], "empty") + "; off hand: " + Objects.toString(offHand, "empty")
                + "; items: " + Arrays.stream(slots).filter(Objects::nonNull).map(ItemStack::toString).collect(Collectors.joining(", "));
    }
}
