// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): enables and disables plug-ins.
package org.bukkit.plugin;

public interface PluginLoader {
    void enablePlugin(Plugin plugin);
    void disablePlugin(Plugin plugin);
}
