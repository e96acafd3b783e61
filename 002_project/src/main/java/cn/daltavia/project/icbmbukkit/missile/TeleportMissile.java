package cn.daltavia.project.icbmBukkit.Missile;

import cn.daltavia.project.icbmBukkit.Kernel.Chat;
import cn.daltavia.project.icbmBukkit.Kernel.Universal;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TeleportMissile extends AbstractMissile {
	public TeleportMissile(JavaPlugin plugin, Location from, Location to, Player shooter) {
		super(plugin, from, to, shooter);
		name = "TeleportMissile";
	}

	@Override
	public void explode() {
		super.explode();
		// Raised 2 blocks so the shooter is placed above the impact block.
		landing_location.add(0, 2, 0);
		shooter.teleport(landing_location);
	}

	@Override
	public void afterExplosion() {
		// These are the raised coordinates actually used for the teleport.
		String s = Universal.formatString("You have been teleported to (X:{} Y:{} Z:{})",
				landing_location.getX(), landing_location.getY(), landing_location.getZ());
		Chat.inform(shooter, s);
	}

	@Override
	public void beforeExplosion() {
		super.beforeExplosion();
		// The sound plays at the impact point before the shooter is moved.
		world.playSound(landing_location, "entity.endermen.teleport", 5, 1);
	}
}
