package cn.daltavia.project.icbmbukkit.missileinterceptor;

import java.util.UUID;

import org.bukkit.Location;

/**
 * What the database keeps of a missile interceptor; toMissileInterceptor builds a new one from it.
 */
public class MissileInterceptorSerializationRecord {
    public final Location center;
    public final UUID playerUuid;
    public final String type;
    public final Location storageChestLocation;

    public MissileInterceptorSerializationRecord(Location center, UUID playerUuid, String type, Location storageChestLocation) {
        this.center = center;
        this.playerUuid = playerUuid;
        this.type = type;
        this.storageChestLocation = storageChestLocation;
    }

    public AbstractMissileInterceptor toMissileInterceptor() {
        return MissileInterceptorTool.getMissileInterceptorInstanceByType(type, center, playerUuid, storageChestLocation);
    }
}
