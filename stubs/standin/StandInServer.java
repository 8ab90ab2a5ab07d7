// Stand-in for the Minecraft server, not part of the plug-in: it loads the plug-in as a server does (plugin.yml,
// onEnable) and plays the server's and its players' part from console lines (see the README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, CommandSender {
    private record Task(long due, Runnable task) {}

    public final JavaPlugin plugin;
    public final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private final World world = new World() {
        public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
    };

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) server.run(line);
        server.plugin.onDisable();
    }

    // Sets itself as Bukkit's server, creates the plug-in's main class that plugin.yml names and enables it
    public StandInServer() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    // One console line; then the clock moves on one second, running the delayed tasks that fall due
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> {}
                case "as" -> command(online(words[1]), Arrays.copyOfRange(words, 2, words.length));
                case "join" -> join(player(words[1]));
                case "op" -> player(words[1]).op = true;
                case "status" -> System.out.println(player(words[1]).status());
                case "kill" -> {
                    StandInPlayer player = online(words[1]);
                    player.killer = words.length > 2 ? online(words[2]) : null;
                    System.out.println(player.getName() + " died");
                    call(new PlayerDeathEvent(player));
                }
                case "click" -> click(online(words[1]), Action.valueOf("RIGHT_CLICK_" + words[2].toUpperCase()));
                case "swap" -> {
                    StandInPlayer player = online(words[1]);
                    ItemStack mainHand = player.slots[0];
                    player.slots[0] = player.offHand;
                    player.offHand = mainHand;
                }
                case "craft" -> craft(online(words[1]), Arrays.copyOfRange(words, 2, 11));
                default -> command(this, words);
            }
        } catch (RuntimeException exception) {
            System.out.println("Error: " + exception);
        }
        for (int i = 0; i < 20; i++) {
            tick++;
            for (Task task : List.copyOf(tasks)) {
                if (task.due() <= tick) {
                    tasks.remove(task);
                    task.task().run();
                }
            }
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        PluginCommand command = plugin.getCommand(label);
        if (command == null) System.out.println("Unknown command: " + label);
        else command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
    }

    private void join(StandInPlayer player) {
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        call(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            System.out.println(player.getName() + " could not join: " + ChatColor.stripColor(login.getKickMessage()));
            return;
        }
        player.online = true;
        System.out.println(player.getName() + " joined the game");
        call(new PlayerJoinEvent(player));
    }

    // The game fires the event for each hand, main hand first
    private void click(StandInPlayer player, Action action) {
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand == EquipmentSlot.HAND ? player.slots[0] : player.offHand, hand);
            call(event);
            if (hand == EquipmentSlot.HAND && event.isCancelled()) System.out.println("The click of " + player.getName() + " was cancelled");
        }
    }

    private void craft(StandInPlayer player, String[] names) {
        Material[] grid = Arrays.stream(names).map(name -> Material.valueOf(name.toUpperCase())).toArray(Material[]::new);
        for (ShapedRecipe recipe : recipes.values()) {
            // Matches only a shape set unmirrored in the grid's top-left corner, while the game
            // also accepts it shifted or mirrored.
            if (recipe.matches(grid)) {
                ItemStack result = recipe.getResult();
                player.addItem(result);
                System.out.println(player.getName() + " crafted " + result);
                return;
            }
        }
        System.out.println("No recipe matches");
    }

    private void call(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every public handler runs, with no EventPriority ordering and no ignoreCancelled
                // skipping, and non-public handlers are not found as Bukkit finds them.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException exception) {
                        // A handler's exception ends the dispatch and reaches run as an error,
                        // while Bukkit logs it and goes on to the other listeners.
                        throw new RuntimeException(exception.getCause());
                    }
                }
            }
        }
    }

    private StandInPlayer player(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(name, world.getSpawnLocation()));
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = (StandInPlayer) getPlayer(name);
        if (player == null) throw new IllegalStateException(name + " is not online");
        return player;
    }

    public Player getPlayer(String name) {
        // Needs the full name, ignoring case; Bukkit's getPlayer also matches an online player
        // whose name starts with the given text.
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null && player.online ? player : null;
    }

    public StandInPlayer getOfflinePlayer(String name) { return player(name); }

    public int broadcastMessage(String message) {
        System.out.println("[Broadcast] " + ChatColor.stripColor(message));
        // Prints the message once instead of sending it to each player, and counts every online
        // player as a recipient.
        return (int) players.values().stream().filter(player -> player.online).count();
    }

    public void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(tick + delay, task));
        // The list size serves as the id, so ids repeat as tasks run and are removed, unlike
        // Bukkit's unique task ids.
        return tasks.size();
    }

    public boolean addRecipe(Recipe recipe) {
        // A recipe with a key already in use replaces the old one here, whereas Bukkit rejects the
        // duplicate.
        recipes.put(((ShapedRecipe) recipe).getKey(), (ShapedRecipe) recipe);
        return true;
    }
}
