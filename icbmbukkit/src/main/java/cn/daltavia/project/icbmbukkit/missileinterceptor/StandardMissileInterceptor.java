package cn.daltavia.project.icbmbukkit.missileinterceptor;

import java.util.UUID;

import org.bukkit.Location;

public class StandardMissileInterceptor extends AbstractMissileInterceptor {
    public StandardMissileInterceptor(Location center, UUID playerUuid, Location storageChestLocation) {
        super("Standard", 50, center, playerUuid, storageChestLocation);
    }
}
