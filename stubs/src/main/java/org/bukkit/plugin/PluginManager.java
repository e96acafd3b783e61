// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): loads, enables and disables plug-ins, passes events to listeners, keeps permissions.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager implements PluginLoader {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Permission> permissions = new HashMap<>();

    private record Handler(Plugin plugin, Listener listener, Method method, boolean ignoreCancelled) {
    }

    public boolean isPluginEnabled(Plugin plugin) { return enabled.contains(plugin); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
    public Permission getPermission(String name) { return permissions.get(name.toLowerCase(Locale.ROOT)); }

    /** The loader gives plugin.yml and the classes. Null dataFolder: plugins/<name>. */
    public Plugin loadPlugin(ClassLoader loader, File dataFolder) {
        try {
            PluginDescriptionFile description = describe(loader);
            JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            Method init = JavaPlugin.class.getDeclaredMethod("init", PluginManager.class, PluginDescriptionFile.class, File.class, ClassLoader.class);
            init.setAccessible(true);
            init.invoke(plugin, this, description, dataFolder != null ? dataFolder : new File("plugins", description.getName()), loader);
            plugins.put(description.getName(), plugin);
            // Commands and permissions are registered here, at load time. Bukkit's manager
            // registers them when the plugin is enabled.
            description.getCommands().forEach((name, properties) -> {
                PluginCommand command = new PluginCommand(name, plugin);
                command.setDescription(Objects.toString(properties.get("description"), null));
                command.setUsage(Objects.toString(properties.get("usage"), null));
                Object aliases = properties.get("aliases");
                command.setAliases(aliases instanceof List<?> list ? list.stream().map(String::valueOf).toList() : aliases == null ? List.of() : List.of(aliases.toString()));
                Bukkit.getServer().getCommandMap().register(description.getName(), command);
            });
            for (Permission permission : description.getPermissions()) permissions.put(permission.getName().toLowerCase(Locale.ROOT), permission);
            plugin.onLoad();
            return plugin;
        } catch (ReflectiveOperationException | IOException e) {
            // Here every failure comes out as IllegalArgumentException. Bukkit's loadPlugin takes
            // a jar File and throws InvalidPluginException or InvalidDescriptionException.
            throw new IllegalArgumentException("Cannot load plugin", e);
        }
    }

    private static PluginDescriptionFile describe(ClassLoader loader) throws IOException {
        URL url = loader instanceof URLClassLoader jarLoader ? jarLoader.findResource("plugin.yml") : loader.getResource("plugin.yml");
        if (url == null) throw new IOException("No plugin.yml");
        try (InputStream in = url.openStream()) {
            return new PluginDescriptionFile(in);
        }
    }

    public void enablePlugin(Plugin plugin) {
        if (!enabled.add(plugin)) return;
        plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), t);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!enabled.remove(plugin)) return;
        plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), t);
        }
        Bukkit.getScheduler().cancelTasks(plugin);
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    /**
     * Only public methods are collected, inherited ones included, and the plugin is not checked
     * for being enabled. Bukkit also picks up the class's own non-public handlers and throws
     * IllegalPluginAccessException for a disabled plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method, annotation.ignoreCancelled()));
        }
    }

    /** To every handler taking the event's type, in registration order. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // Matching uses isInstance, so event classes need no static getHandlerList as Bukkit
            // requires, and no EventPriority reorders handlers.
            if (!handler.method().getParameterTypes()[0].isInstance(event) || !enabled.contains(handler.plugin())) continue;
            if (handler.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                handler.plugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + handler.plugin().getDescription().getFullName(), e.getCause());
            }
        }
    }
}
