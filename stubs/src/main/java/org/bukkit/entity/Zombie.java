// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a plain mob.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {
    public Zombie(Location location) {
        super(location, EntityType.ZOMBIE, 20);
    }
}
