/*
 * Missile whose explosion runs the parent effect, then strikes lightning at every location that
 * AlwaysTopRectFromCenterPos lists around finalLocation with arguments 9 and 9.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.AlwaysTopRectFromCenterPos;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class LightningMissile extends AbstractMissile{


    public LightningMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        // The inherited effect runs first, so the strikes are added to it rather than replacing
        // it.
        super.explosionEffect();

        List<Location> locList = new AlwaysTopRectFromCenterPos(finalLocation, 9, 9).iter();
        for (Location loc : locList) {
            // One lightning strike per location in the rectangle, none skipped.
            world.strikeLightning(loc);
        }
    }
}
