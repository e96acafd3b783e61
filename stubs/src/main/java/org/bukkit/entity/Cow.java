// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a plain mob.
package org.bukkit.entity;

import org.bukkit.Location;

public class Cow extends LivingEntity {
    public Cow(Location location) {
        super(location, EntityType.COW, 20);
    }
}
