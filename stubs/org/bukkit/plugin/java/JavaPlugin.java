// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

// Reads its name and commands from the plugin.yml beside it; its config is plugins/<name>/config.yml
public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    protected JavaPlugin() {
        plugins.put(getClass(), this);
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, options) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            if (options != null && options.get("aliases") != null)
                for (Object alias : (List<Object>) options.get("aliases")) commands.put(alias.toString(), command);
        });
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugins.get(type)); }

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public String getName() { return description.get("name").toString(); }

    // A command by name or alias; null for one that plugin.yml lacks
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    private File configFile() { return new File(new File("plugins", getName()), "config.yml"); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration() {};
            config.load(new InputStreamReader(getClass().getResourceAsStream("/config.yml")), true);
            try {
                config.load(configFile());
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile().exists()) {
                configFile().getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
            }
        } catch (IOException exception) {
            // An I/O failure is thrown here, whereas Bukkit's saveDefaultConfig logs it and
            // returns.
            throw new UncheckedIOException(exception);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException exception) {
            // Throws on a failed write, whereas Bukkit's saveConfig logs the error and carries on.
            throw new UncheckedIOException(exception);
        }
    }
}
