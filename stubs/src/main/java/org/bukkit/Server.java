// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the server: worlds, players, plug-ins, commands, recipes, ticks.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<World> worlds = List.of(new World("world"), new World("world_nether"));
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private BiConsumer<String, String> sink = (receiver, text) -> System.out.println("[" + receiver + "] " + text);

    public Server(File worldFolderOrNull) {
        Enchantment.stopAcceptingRegistrations();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public SimpleCommandMap getCommandMap() { return commandMap; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public String getBukkitVersion() { return "1.20.1-R0.1-SNAPSHOT"; }
    public List<World> getWorlds() { return new ArrayList<>(worlds); }
    public List<Recipe> getRecipeList() { return recipes; }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equalsIgnoreCase(name)) return world;
        }
        return null;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        List<Player> list = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.isOnline()) list.add(player);
        }
        return list;
    }

    /** The online player with this name, case ignored. */
    public Player getPlayerExact(String name) {
        Player player = players.get(name.toLowerCase(Locale.ROOT));
        return player != null && player.isOnline() ? player : null;
    }

    public Player getPlayer(String name) {
        return getPlayerExact(name);
    }

    public Player getPlayer(UUID uuid) {
        for (Player player : getOnlinePlayers()) {
            if (player.getUniqueId().equals(uuid)) return player;
        }
        return null;
    }

    public Entity getEntity(UUID uuid) {
        for (World world : worlds) {
            for (Entity entity : world.getEntities()) {
                if (entity.getUniqueId().equals(uuid)) return entity;
            }
        }
        return null;
    }

    public PluginCommand getPluginCommand(String name) {
        Command command = commandMap.getCommand(name);
        return command instanceof PluginCommand pluginCommand ? pluginCommand : null;
    }

    /** Runs a command line (a leading slash is allowed); an unknown command tells the sender so. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        if (commandMap.dispatch(sender, line)) return true;
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    // ---- Stand-in host methods ----

    /** Where messages to players and the console go: (receiver name, text with colour codes). */
    public void setMessageSink(BiConsumer<String, String> sink) {
        this.sink = sink;
    }

    public void message(String receiver, String text) {
        sink.accept(receiver, text);
    }

    /** The player (the same one again after a quit) comes online at the spawn or where they left, then PlayerJoinEvent. */
    public Player join(String name, boolean op) {
        Player player = players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new Player(name, worlds.get(0).getSpawnLocation()));
        if (player.isOnline()) return player;
        player.setOp(op);
        if (player.isDead()) player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
        player.setOnline(true);
        player.getWorld().addEntity(player);
        pluginManager.callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game"));
        return player;
    }

    /** PlayerQuitEvent, then the player goes offline. */
    public void quit(String name) {
        Player player = getPlayerExact(name);
        if (player == null) return;
        pluginManager.callEvent(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game"));
        player.setOnline(false);
    }

    /** Each tick runs the scheduler's due tasks, then moves every world's entities and time. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (World world : worlds) world.tick();
        }
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        return commandMap.tabComplete(sender, commandLine.startsWith("/") ? commandLine.substring(1) : commandLine);
    }
}
