package cn.daltavia.project.icbmbukkit.missileinterceptor;

import java.util.UUID;

import org.bukkit.Location;

public class UltraMissileInterceptor extends AbstractMissileInterceptor {
    public UltraMissileInterceptor(Location center, UUID playerUuid, Location storageChestLocation) {
        super("Ultra", 200, center, playerUuid, storageChestLocation);
    }
}
