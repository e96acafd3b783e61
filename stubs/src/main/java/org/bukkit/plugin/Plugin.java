// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    String getName();
    File getDataFolder();
    PluginDescriptionFile getDescription();
    FileConfiguration getConfig();
    InputStream getResource(String filename);
    Logger getLogger();
    boolean isEnabled();
    Server getServer();
    PluginLoader getPluginLoader();
    void onEnable();
    void onDisable();
}
