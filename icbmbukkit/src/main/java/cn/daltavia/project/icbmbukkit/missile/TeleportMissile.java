/*
 * Missile that moves its shooter instead of doing damage. Launch refuses senders that are not
 * players. At impact it plays a teleport sound, runs the base effect, raises the target by two
 * blocks, moves the shooter there and reports the coordinates.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class TeleportMissile extends AbstractMissile {
	public TeleportMissile(Location src, Location dst, CommandSender shooter) {
		super(src, dst, shooter);
	}

	@Override
	void explosionEffect() {
		world.playSound(finalLocation, "entity.endermen.teleport", 5, 1);
		super.explosionEffect();
		// finalLocation is changed in place, so both the teleport and the message use the raised
		// point.
		finalLocation.add(0, 2, 0);
		shooterAsPlayer.teleport(finalLocation);
		Messenger.inform(shooter, "teleport_missile.teleported", Coordinate.toFormatString(finalLocation));
	}

	@Override
	public boolean launch() {
		// The console has no body to teleport.
		if (shooterAsPlayer == null) {
			Messenger.warn(shooter, "general.command_executor_must_be_a_player");
			return false;
		}
		return super.launch();
	}
}
