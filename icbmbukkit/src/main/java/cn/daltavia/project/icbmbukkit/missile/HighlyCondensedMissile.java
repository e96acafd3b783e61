/*
 * Missile whose only addition to the base impact step is a plain explosion at finalLocation, made
 * after the base step has cleared the impact block and messaged the shooter.
 */
package cn.daltavia.project.icbmbukkit.missile;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class HighlyCondensedMissile extends AbstractMissile{


    public HighlyCondensedMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        // Explosion of power 16, twice that of CondensedMissile.
        world.createExplosion(finalLocation, 16);
    }
}
