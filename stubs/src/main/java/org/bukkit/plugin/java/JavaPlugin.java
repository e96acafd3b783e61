// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;

public abstract class JavaPlugin implements Plugin {
    private PluginManager manager;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader classLoader;
    private FileConfiguration config;
    private Logger logger;

    /** Called by the stand-in's PluginManager (by reflection) right after construction. */
    final void init(PluginManager manager, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.manager = manager;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
    }

    public void onLoad() { }
    public void onEnable() { }
    public void onDisable() { }
    public final String getName() { return description.getName(); }
    public final PluginDescriptionFile getDescription() { return description; }
    public final File getDataFolder() { return dataFolder; }
    public final boolean isEnabled() { return manager.isPluginEnabled(this); }
    public final Server getServer() { return Bukkit.getServer(); }
    /**
     * Returns the PluginManager as the loader, where Bukkit hands back the plug-in's own
     * JavaPluginLoader.
     */
    public final PluginLoader getPluginLoader() { return manager; }
    public String toString() { return description.getFullName(); }

    /** Prefixes "[name] ", writes through the root handlers. */
    public Logger getLogger() {
        if (logger == null) {
            String prefix = "[" + getName() + "] ";
            logger = new Logger(getName(), null) {
                public void log(LogRecord record) {
                    record.setMessage(prefix + record.getMessage());
                    super.log(record);
                }
            };
            logger.setParent(Logger.getLogger(""));
        }
        return logger;
    }

    public InputStream getResource(String filename) {
        try {
            URL url = classLoader instanceof URLClassLoader jarLoader ? jarLoader.findResource(filename) : classLoader.getResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        InputStream in = getResource(resourcePath);
        if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        File out = new File(dataFolder, resourcePath);
        try (in) {
            out.getParentFile().mkdirs();
            // When the file exists and replace is false, this stub skips it silently, where Bukkit
            // logs a warning that the file already exists.
            if (replace || !out.exists()) Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + out, e);
        }
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
    }

    /** The loaded instance of exactly this main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) if (plugin.getClass() == clazz) return clazz.cast(plugin);
        throw new IllegalArgumentException(clazz + " is not provided by a loaded plugin");
    }
}
