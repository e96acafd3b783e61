// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a flying firework rocket; it flies straight and is gone after 40 ticks.
package org.bukkit.entity;

import org.bukkit.Location;

public class Firework extends Projectile {
    private int age;

    public Firework(Location location) {
        super(location, EntityType.FIREWORK);
        setGravity(false);
    }

    @Override
    protected void physics() {
        if (++age > 40) remove();
        else super.physics();
    }
}
