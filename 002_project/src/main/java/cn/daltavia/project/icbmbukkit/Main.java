/*
 * Starts the plugin on enable. It saves and publishes the default configuration, initialises
 * translations, and registers an enchantment. It then builds item stacks and crafting recipes, and
 * wires event listeners, command executors and tab completers for the four commands fire,
 * icbmbukkit, fireto and fireat. All of this runs in onEnable, and the three register helpers are
 * called only from there, after the managers are initialised.
 */
package cn.daltavia.project.icbmbukkit;

import cn.daltavia.project.icbmbukkit.commandexecutor.FireAtCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.FireCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.FireToCommandExecutor;
import cn.daltavia.project.icbmbukkit.commandexecutor.IcbmBukkitCommandExecutor;
import cn.daltavia.project.icbmbukkit.listener.AnvilMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.FragmentationMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.KatyushaMode;
import cn.daltavia.project.icbmbukkit.listener.LanguageAutoAdaptive;
import cn.daltavia.project.icbmbukkit.listener.ShrapnelMissileRecycler;
import cn.daltavia.project.icbmbukkit.listener.TrackerBinder;
import cn.daltavia.project.icbmbukkit.manager.CraftRecipeManager;
import cn.daltavia.project.icbmbukkit.manager.I18nManager;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireAtTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.FireToTabCompleter;
import cn.daltavia.project.icbmbukkit.tabcompleter.IcbmBukkitTabCompleter;
import cn.daltavia.project.spigotcommons.FakeEnchantment;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Each listener instance is registered against this plugin, so its handlers are bound to this
     * plugin.
     */
    void registerListener() {
        getServer().getPluginManager().registerEvents(new ShrapnelMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new FragmentationMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new KatyushaMode(), this);
        getServer().getPluginManager().registerEvents(new AnvilMissileRecycler(), this);
        getServer().getPluginManager().registerEvents(new TrackerBinder(), this);
        getServer().getPluginManager().registerEvents(new LanguageAutoAdaptive(), this);
    }

    /**
     * Commands are looked up by name, so each name here must match a command declared for this
     * plugin; fireto and fireat launch the main-hand missile through the shared base class.
     */
    void registerCommandExecutor() {
        Bukkit.getPluginCommand("fire").setExecutor(new FireCommandExecutor());
        Bukkit.getPluginCommand("icbmbukkit").setExecutor(new IcbmBukkitCommandExecutor());
        Bukkit.getPluginCommand("fireto").setExecutor(new FireToCommandExecutor());
        Bukkit.getPluginCommand("fireat").setExecutor(new FireAtCommandExecutor());
    }

    /**
     * Completers are attached to the same four commands as the executors above, one per command.
     */
    void registerTabCompleter() {
        Bukkit.getPluginCommand("fire").setTabCompleter(new FireTabCompleter());
        Bukkit.getPluginCommand("icbmbukkit").setTabCompleter(new IcbmBukkitTabCompleter());
        Bukkit.getPluginCommand("fireto").setTabCompleter(new FireToTabCompleter());
        Bukkit.getPluginCommand("fireat").setTabCompleter(new FireAtTabCompleter());
    }

    @Override
    public void onEnable() {
        // Writes the bundled default config only when no config file exists yet; the loaded
        // configuration is then published through DataExchange before I18nManager.init runs.
        this.saveDefaultConfig();
        DataExchange.CONFIG = this.getConfig();
        I18nManager.init();
        // 注册特效附魔，请注意严禁修改下列代码的执行顺序
        new FakeEnchantment().register();
        ItemStackManager.init();
        CraftRecipeManager.register();
        this.registerListener(); // 注册监听器
        this.registerCommandExecutor(); // 注册命令执行器
        this.registerTabCompleter();// 注册TAB自动补全
    }
}
