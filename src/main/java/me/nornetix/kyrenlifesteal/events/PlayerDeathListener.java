/*
 * Runs the lifesteal rule on each player death. The victim loses the HeartRate amount from the
 * config. If another player made the kill, the killer gains that amount, or gets one heart item
 * when they cannot gain it. A death without a killer costs health only when
 * HeartLostByNaturalCause is enabled.
 */
package me.nornetix.kyrenlifesteal.events;

import me.nornetix.kyrenlifesteal.Functions;
import me.nornetix.kyrenlifesteal.KyrenLifesteal;
import me.nornetix.kyrenlifesteal.items.Heart;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathListener implements Listener {
    KyrenLifesteal plugin;

    public PlayerDeathListener(KyrenLifesteal plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player player = e.getEntity();
        Player killer = player.getKiller();
        double h = plugin.getConfig().getDouble("HeartRate");
        if(killer != null){
            // if player was killed by player
            Functions.addHealth(player, -h);
            // A self-kill still costs the victim h but gives nothing back.
            if(player != killer){
                // killer gets the heart directly, or as an item when already at max health
                if(Functions.canGainHealth(killer, h))
                    Functions.addHealth(killer, h);
                else {
                    ItemStack heartItem = Heart.getItem();
                    // createItem builds a stack of 16, so the count is cut to one here.
                    heartItem.setAmount(1);
                    killer.getInventory().addItem(heartItem);
                }
            }
        } else if(this.plugin.getConfig().getBoolean("HeartLostByNaturalCause")){
            Functions.addHealth(player, -h);
        }
    }
}
