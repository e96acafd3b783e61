/*
 * Condensed missile that adds one explosion of power 8 at the impact point after the base message.
 */
package cn.daltavia.project.icbmbukkit.missile;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class CondensedMissile extends AbstractMissile {
    public CondensedMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        world.createExplosion(finalLocation, 8);
    }
}
