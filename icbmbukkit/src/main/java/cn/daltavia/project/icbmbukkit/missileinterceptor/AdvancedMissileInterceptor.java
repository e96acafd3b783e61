/*
 * Interceptor fixed to type "Advanced" with radius 100; all missile checks and chest use come from
 * AbstractMissileInterceptor.
 */
package cn.daltavia.project.icbmbukkit.missileinterceptor;

import java.util.UUID;

import org.bukkit.Location;

public class AdvancedMissileInterceptor extends AbstractMissileInterceptor {
    public AdvancedMissileInterceptor(Location center, UUID playerUuid, Location storageChestLocation) {
        super("Advanced", 100, center, playerUuid, storageChestLocation);
    }
}
