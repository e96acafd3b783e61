// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a snowball.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {
    public Snowball(Location location) {
        super(location, EntityType.SNOWBALL);
    }
}
