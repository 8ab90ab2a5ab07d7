/*
 * Plugin entry point that, when enabled, registers four event listeners, binds each command name
 * to its executor, seeds the config defaults and loads the crafting recipes. Only the death
 * listener is handed this plugin instance. Functions reaches the same config through its own
 * static lookup of this class.
 */
package me.nornetix.kyrenlifesteal;

import me.nornetix.kyrenlifesteal.commands.Beacon;
import me.nornetix.kyrenlifesteal.commands.Eliminate;
import me.nornetix.kyrenlifesteal.commands.Get;
import me.nornetix.kyrenlifesteal.commands.KyrenLifestealCommand;
import me.nornetix.kyrenlifesteal.commands.Modify;
import me.nornetix.kyrenlifesteal.commands.Revive;
import me.nornetix.kyrenlifesteal.commands.Withdraw;
import me.nornetix.kyrenlifesteal.events.PlayerDeathListener;
import me.nornetix.kyrenlifesteal.events.PlayerInteractionListener;
import me.nornetix.kyrenlifesteal.events.PlayerJoinListener;
import me.nornetix.kyrenlifesteal.events.PlayerLoginListener;
import me.nornetix.kyrenlifesteal.recipes.CraftingRecipes;

import org.bukkit.plugin.java.JavaPlugin;

public final class KyrenLifesteal extends JavaPlugin {

    public static final boolean debug = false;

    @Override
    public void onEnable() {
        System.out.println("KyrenLifesteal Plugin Started!");

        // All Events
        getServer().getPluginManager().registerEvents(new PlayerDeathListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerLoginListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerInteractionListener(), this);

        // All Commands
        this.getCommand("kyrenlifesteal").setExecutor(new KyrenLifestealCommand());
        this.getCommand("withdraw").setExecutor(new Withdraw());
        this.getCommand("eliminate").setExecutor(new Eliminate());
        this.getCommand("modify").setExecutor(new Modify());
        this.getCommand("revive").setExecutor(new Revive());
        this.getCommand("get").setExecutor(new Get());
        this.getCommand("beacon").setExecutor(new Beacon());

        // All Configs
        getConfig().addDefault("HeartLostByNaturalCause", false);
        getConfig().addDefault("HeartRate", 2.0);
        // Functions.canGainHealth reads HasHealthLimit and HealthLimit, and the refusal applies
        // only when the first is true.
        getConfig().addDefault("HasHealthLimit", false);
        getConfig().addDefault("HealthLimit", 100.0);
        getConfig().addDefault("HeartsAfterRevival", 10.0);
        // Enables copying the defaults added above into the config itself, so they are written out
        // when the config is next saved.
        getConfig().options().copyDefaults(true);
        // Writes the bundled config.yml only when no config file exists yet, leaving an existing
        // file untouched.
        saveDefaultConfig();

        CraftingRecipes.loadRecipes();
    }
    @Override
    public void onDisable() {
        System.out.println("KyrenLifesteal Plugin Stopped/reloaded!");
    }
}
