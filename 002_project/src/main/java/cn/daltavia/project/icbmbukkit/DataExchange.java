/*
 * Shared static state: per-player default launch destinations set by command, tracker bindings
 * keyed by UUID, and the plugin configuration assigned at enable.
 */
package cn.daltavia.project.icbmbukkit;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class DataExchange {
    public static FileConfiguration CONFIG;
    // 玩家当前设定的默认目标，起爆器使用，由指令修改
    public final static HashMap<UUID, Location> DEFAULT_DST = new HashMap<>();
    // 追踪数据表 Map<Tracker,Entity>
    public final static HashMap<UUID, UUID> TRACKER_BIND = new HashMap<>();
}
