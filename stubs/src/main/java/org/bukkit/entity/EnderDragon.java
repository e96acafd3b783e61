// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the dragon (200 health, flies) with one body part.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Location;

public class EnderDragon extends LivingEntity {
    private final Set<EnderDragonPart> parts;

    public EnderDragon(Location location) {
        super(location, EntityType.ENDER_DRAGON, 200);
        setGravity(false);
        parts = Set.of(new EnderDragonPart(this));
    }

    public Set<EnderDragonPart> getParts() {
        return parts;
    }
}
