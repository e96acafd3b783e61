/*
 * Holds the plugin-wide shared state as static fields, created once when this class is first
 * loaded: the persistence manager, the default destination and tracker maps keyed by UUID, the
 * interceptor records, and the config, which stays null until Main.onEnable assigns it.
 */
package cn.daltavia.project.icbmbukkit;

import cn.daltavia.project.icbmbukkit.manager.PersistentDataManager;
import cn.daltavia.project.icbmbukkit.missileinterceptor.MissileInterceptorSerializationRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class DataExchange {
    public static final PersistentDataManager PERSISTENT_DATA_MANAGER;
    public static final HashMap<UUID, Location> DEFAULT_DST;
    public static final HashMap<UUID, UUID> TRACKER_BIND;
    public static final List<MissileInterceptorSerializationRecord> MISSILE_INTERCEPTOR_LIST;
    /**
     * Not final because the config exists only once the plugin is enabling, so code that reads it,
     * such as Main.registerListener, must run after onEnable sets it.
     */
    public static FileConfiguration CONFIG;

    static {
        PERSISTENT_DATA_MANAGER = new PersistentDataManager();
        DEFAULT_DST = new HashMap<>();
        TRACKER_BIND = new HashMap<>();
        MISSILE_INTERCEPTOR_LIST = new ArrayList<>();
        CONFIG = null;
    }
}
