/*
 * After the base message, makes a single explosion of power 8 at the blast point.
 */
package cn.daltavia.project.icbmbukkit.missile;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CondensedMissile extends AbstractMissile{

    public CondensedMissile(Location src, Location dst, Player shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        // Power 8 is twice the power of a TNT explosion, which is 4.
        world.createExplosion(finalLocation, 8);
    }
}
