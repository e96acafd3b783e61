/*
 * Plugin entry point: enabling prepares the config and the data file, registers items, recipes,
 * listeners, commands and tab completers, restarts the stored missile interceptors, then loads
 * data for players already online. Disabling writes the shared maps and the interceptor list back
 * through the persistence manager and then closes it. The stages pass data to each other only
 * through the static fields of DataExchange, so the order of steps in onEnable matters: the config
 * must be set before listeners register, and player loading is skipped if interceptor loading
 * disabled the plugin.
 */
package cn.daltavia.project.icbmbukkit;

import cn.daltavia.project.icbmbukkit.commandexecutor.FireAtCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.FireCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.FireToCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.IcbmBukkitCommandExecutor;
import cn.daltavia.project.icbmbukkit.listener.AnvilMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.CrossbowChargeOverwriteListener;
import cn.daltavia.project.icbmbukkit.listener.ElytraBoostOverwriteListener;
import cn.daltavia.project.icbmbukkit.listener.FragmentationMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.KatyushaMode;
import cn.daltavia.project.icbmbukkit.listener.LanguageAutoAdaptive;
import cn.daltavia.project.icbmbukkit.listener.MissileInterceptorDetector;
import cn.daltavia.project.icbmbukkit.listener.PersistentDataListener;
import cn.daltavia.project.icbmbukkit.listener.ResourcePackDetector;
import cn.daltavia.project.icbmbukkit.listener.ShrapnelMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.TrackerBinder;
import cn.daltavia.project.icbmbukkit.manager.CraftRecipeManager;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.missileinterceptor.MissileInterceptorSerializationRecord;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireAtTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireToTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.IcbmBukkitTabCompleter;
import cn.daltavia.project.spigotcommons.FakeEnchantment;
import cn.daltavia.project.spigotcommons.manager.I18nManager;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    // Stays false when the stored interceptors could not be read, so disabling keeps them.
    private boolean missileInterceptorListRead;

    /**
     * Each listener is registered against this plugin; the resource pack detector is added only
     * when the config flag is true, which needs DataExchange.CONFIG to be set already.
     */
    void registerListener() {
        getServer().getPluginManager().registerEvents(new ShrapnelMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new FragmentationMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new KatyushaMode(), this);
        getServer().getPluginManager().registerEvents(new AnvilMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new TrackerBinder(), this);
        getServer().getPluginManager().registerEvents(new MissileInterceptorDetector(), this);
        getServer().getPluginManager().registerEvents(new LanguageAutoAdaptive(), this);
        getServer().getPluginManager().registerEvents(new PersistentDataListener(), this);
        getServer().getPluginManager().registerEvents(new ElytraBoostOverwriteListener(), this);
        getServer().getPluginManager().registerEvents(new CrossbowChargeOverwriteListener(), this);
        if (DataExchange.CONFIG.getBoolean("download_resource_pack_via_plugin")) getServer().getPluginManager().registerEvents(new ResourcePackDetector(), this);
    }

    /**
     * Binds each executor by command name; requireNonNull turns a command missing from the plugin
     * description into an immediate NullPointerException rather than a later null dereference.
     */
    void registerCommandExecutor() {
        Objects.requireNonNull(Bukkit.getPluginCommand("fire")).setExecutor(new FireCommandExecutor());
        Objects.requireNonNull(Bukkit.getPluginCommand("icbmbukkit")).setExecutor(new IcbmBukkitCommandExecutor());
        Objects.requireNonNull(Bukkit.getPluginCommand("fireto")).setExecutor(new FireToCommandExecutor());
        Objects.requireNonNull(Bukkit.getPluginCommand("fireat")).setExecutor(new FireAtCommandExecutor());
    }

    /**
     * Same lookup as registerCommandExecutor, so the same four command names must be declared.
     */
    void registerTabCompleter() {
        Objects.requireNonNull(Bukkit.getPluginCommand("fire")).setTabCompleter(new FireTabCompleter());
        Objects.requireNonNull(Bukkit.getPluginCommand("icbmbukkit")).setTabCompleter(new IcbmBukkitTabCompleter());
        Objects.requireNonNull(Bukkit.getPluginCommand("fireto")).setTabCompleter(new FireToTabCompleter());
        Objects.requireNonNull(Bukkit.getPluginCommand("fireat")).setTabCompleter(new FireAtTabCompleter());
    }

    /**
     * Fills MISSILE_INTERCEPTOR_LIST from the database, then starts every stored interceptor. A
     * read failure logs a warning and disables the plugin, and no interceptor starts.
     */
    void launchMissileInterceptor() {
        try {
            DataExchange.PERSISTENT_DATA_MANAGER.deserializeMissileInterceptorListFromDatabase();
            // Set only after the whole read succeeds, so any exception leaves it false.
            missileInterceptorListRead = true;
        } catch (SQLException | IOException | ClassNotFoundException e) {
            getLogger().warning("Failed to read missile interceptor data");
            e.printStackTrace();
            // Disabling here runs onDisable, which then leaves the stored interceptor list
            // untouched because the flag is still false.
            ProjectConst.PLUGIN_INSTANCE.getPluginLoader().disablePlugin(this);
            return;
        }
        // Each record is turned back into a live interceptor and started, in list order.
        for (MissileInterceptorSerializationRecord missileInterceptorSerializationRecord : DataExchange.MISSILE_INTERCEPTOR_LIST) {
            missileInterceptorSerializationRecord.toMissileInterceptor().launch();
        }
    }

    public void onEnable() {
        // Plugin startup logic
        saveDefaultConfig();
        // The bundled database is copied out only when no data.db exists, so an existing data file
        // is never replaced.
        if (!(new File(String.format("%s/data.db", ProjectConst.PLUGIN_INSTANCE.getDataFolder().getAbsolutePath())).exists())) saveResource("data.db", false);
        // Assigned before registerListener, which reads the resource pack flag from it.
        DataExchange.CONFIG = this.getConfig();
        I18nManager.init(DataExchange.CONFIG.getString("fallback_language"));

        new FakeEnchantment().register();

        ItemStackManager.init();

        CraftRecipeManager.register();

        registerListener();
        registerCommandExecutor();
        registerTabCompleter();

        launchMissileInterceptor();
        // launchMissileInterceptor may have disabled the plugin; returning keeps player data from
        // being loaded into a disabled plugin.
        if (!isEnabled()) return;

        // Players already online when the plugin enables, as after a reload, have their data
        // loaded here.
        for (Player player : getServer().getOnlinePlayers()) {
            DataExchange.PERSISTENT_DATA_MANAGER.loadPlayerData(player);
        }
    }

    /**
     * Writes the in-memory maps and, when it was read at start, the interceptor list to the
     * database, then closes the manager.
     * Closing must stay last because every save above goes through it.
     */
    @Override
    public void onDisable() {
        // Plugin shutdown logic
        for (Map.Entry<UUID, Location> entry : DataExchange.DEFAULT_DST.entrySet()) {
            // Each entry is saved in its own try, so one failing entry is logged and the remaining
            // entries are still written.
            try {
                DataExchange.PERSISTENT_DATA_MANAGER.updateDefaultDst(entry.getKey(), entry.getValue());
            } catch (IOException | SQLException ignored) {
                getLogger().warning("Failed to save default destination data");
            }
        }

        // Same per-entry handling as the default destinations above.
        for (Map.Entry<UUID, UUID> entry : DataExchange.TRACKER_BIND.entrySet()) {
            try {
                DataExchange.PERSISTENT_DATA_MANAGER.updateTrackerBind(entry.getKey(), entry.getValue());
            } catch (SQLException ignored) {
                getLogger().warning("Failed to save tracker bind data");
            }
        }

        try {
            if (missileInterceptorListRead) DataExchange.PERSISTENT_DATA_MANAGER.serializeMissileInterceptorListToDatabase();
        } catch (SQLException | IOException ignored) {
            getLogger().warning("Failed to save missile interceptor data");
        }

        try {
            DataExchange.PERSISTENT_DATA_MANAGER.close();
        } catch (SQLException e) {
            getLogger().warning("Failed to close PersistentDataManager");
        }
    }
}
