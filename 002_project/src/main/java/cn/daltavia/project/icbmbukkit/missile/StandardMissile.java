package cn.daltavia.project.icbmBukkit.Missile;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StandardMissile extends AbstractMissile {
	public StandardMissile(JavaPlugin plugin, Location from, Location to, Player shooter) {
		super(plugin, from, to, shooter);
		name = "StandardMissile";
	}

	@Override
	public void explode() {
		super.explode();
		// A plain explosion of power 4 at the landing point, the same power HomingMissile uses.
		world.createExplosion(landing_location, 4F);
	}
}
