/*
 * Basic missile: after the base explosion effect, it blows up the final location with the shared
 * TNT explosion strength.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.Const;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class StandardMissile extends AbstractMissile {
	public StandardMissile(Location src, Location dst, CommandSender shooter) {
		super(src, dst, shooter);
	}

	@Override
	void explosionEffect() {
		super.explosionEffect();
		world.createExplosion(finalLocation, Const.TNT_EXPLOSION_INTENSITY);
	}
}
