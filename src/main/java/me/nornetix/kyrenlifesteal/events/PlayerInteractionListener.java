/*
 * Handles right-clicks with the plugin's custom items in two ways. First, a delayed task re-reads
 * both hands a few ticks after the click and passes any Heart stack it finds to Heart.use. Second,
 * a right-click on a block while holding a Heart, Heart Fragment or Revive Beacon is cancelled so
 * the vanilla block interaction doesn't happen. The delayed task and the cancellation both read
 * the same event object.
 */
package me.nornetix.kyrenlifesteal.events;

import me.nornetix.kyrenlifesteal.KyrenLifesteal;
import me.nornetix.kyrenlifesteal.items.Heart;
import me.nornetix.kyrenlifesteal.items.HeartFragment;
import me.nornetix.kyrenlifesteal.items.ReviveBeacon;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class PlayerInteractionListener implements Listener {

    /**
     * Resolved once when the class loads; the scheduler needs it as the owner of the delayed task.
     */
    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);
    /**
     * Delay in server ticks before the hand check runs; 3 ticks is 0.15 seconds at the normal 20
     * ticks per second.
     */
    long cooldown = 3L;

    @EventHandler
    public void onPlayerInteraction(PlayerInteractEvent e){
        // only handle the main hand event; both hands are checked below
        if(e.getHand() != EquipmentSlot.HAND)
            return;

        Player player = e.getPlayer();
        PlayerInventory inv = player.getInventory();

        // gets executed after interaction
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                // The stack is read when the task runs, not when the click happened, so whatever
                // is held after the delay is what gets checked. isSimilar ignores amount, so a
                // stack of any size matches and its whole amount is passed on.
                if(inv.getItemInMainHand().isSimilar(Heart.getItem())){
                    if(e.getAction() == Action.RIGHT_CLICK_AIR)
                        Heart.use(player, inv.getItemInMainHand().getAmount(), false);
                    else if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
                        Heart.use(player, inv.getItemInMainHand().getAmount(), false);
                }
                // Off-hand Hearts are only used on block clicks, and the last argument is true
                // here versus false for the main hand.
                if(inv.getItemInOffHand().isSimilar(Heart.getItem())) {
                    if (e.getAction() == Action.RIGHT_CLICK_BLOCK){
                        Heart.use(player, inv.getItemInOffHand().getAmount(), true);
                    }
                }

            }
        }, cooldown);



        if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if(e.getItem() != null && (e.getItem().isSimilar(Heart.getItem())
               || e.getItem().isSimilar(HeartFragment.getItem())
               || e.getItem().isSimilar(ReviveBeacon.getItem()))
            ) {
                // Cancelling stops the normal block interaction, such as placing the beacon; the
                // task scheduled above still runs.
                e.setCancelled(true);
            }
        }

    }

}
