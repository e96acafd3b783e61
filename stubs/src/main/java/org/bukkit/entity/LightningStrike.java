// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a lightning bolt (its harm is done by the world).
package org.bukkit.entity;

import org.bukkit.Location;

public class LightningStrike extends Entity {
    public LightningStrike(Location location) {
        super(location, EntityType.LIGHTNING);
        setGravity(false);
    }
}
