/*
 * After the base message, clears a sphere of radius 25 around the blast point to air but keeps
 * bedrock. Then it sets the health of living entities within 20 to zero and gives those within 35
 * the radiation effect. Last, it starts a storm lasting 2400 ticks.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.iterator.SphereFromCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * 核弹
 * 爆炸点25格以内除基岩外的方块全部消失，20格以内生物直接秒杀
 * 爆炸点35格以内生物受到辐射效果
 * 全图下雨，持续2400tick
 */
public class NuclearMissile extends AbstractMissile{


    public NuclearMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        List<Location> sphere = new SphereFromCenterPos(finalLocation, 25, false).iter();
        for (Location loc : sphere) {
            Block block = loc.getBlock();
            // Bedrock is kept, so the blast cannot open holes through the bottom of the world.
            if (!block.getType().equals(Material.BEDROCK)){
                block.setType(Material.AIR);
            }
        }

        // Within 20, each living entity is killed whatever its armour or effects; players in
        // creative or spectator mode, whom no damage reaches, are left.
        List<UUID> sphereLivingEntities = new SphereLivingEntitiesFromCenterPos(finalLocation, 20).iter();
        for (UUID uuid : sphereLivingEntities) {
            LivingEntity livingEntity =(LivingEntity) Bukkit.getEntity(uuid);
            if (livingEntity instanceof Player player && (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR)) continue;
            livingEntity.setHealth(0.0);
        }

        // The radius-35 search covers the inner 20 as well, so entities found again here also
        // receive radiation, including any spared above.
        sphereLivingEntities = new SphereLivingEntitiesFromCenterPos(finalLocation, 35).iter();
        for (UUID uuid : sphereLivingEntities) {
            LivingEntity livingEntity =(LivingEntity) Bukkit.getEntity(uuid);
            livingEntity.addPotionEffect(ProjectConst.RADIATION);
        }
        world.setStorm(true);
        // 2400 ticks is 2 minutes at 20 ticks per second.
        world.setWeatherDuration(2400);
    }
}
