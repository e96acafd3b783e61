/*
 * Mutable static HashMaps keyed by UUID, shared plugin-wide without synchronization.
 */
package cn.daltavia.project.icbmBukkit.Enum;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;

public class SharedPool {

    public static HashMap<UUID, UUID> HomingMissileBinding=new HashMap<>();
    public static HashMap<UUID,Location> DefaultFireDestination=new HashMap<>();

}
