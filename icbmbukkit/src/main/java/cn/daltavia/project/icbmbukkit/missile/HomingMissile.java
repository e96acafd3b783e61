/*
 * A missile that chases a living entity bound to the shooter in DataExchange.TRACKER_BIND.
 * launch() finds the target and refuses to fire for a non-player shooter, a missing binding, or a
 * dead or invalid target, then runs the base launch. After the turn at the lock height,
 * updateVelocity() re-aims at the target's current position every tick. run() stops the task when
 * the target's health reaches 0. Otherwise it explodes at the snowball's own position and clears
 * the block there. explosionEffect() adds a TNT-strength explosion and tells the shooter whether
 * the target died or how much health it has left.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.DataExchange;
import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;

public class HomingMissile extends AbstractMissile{

    /**
     * Set only in launch(); every later method reads it without checking for null.
     */
    private LivingEntity trackingEntity;

    public HomingMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void updateVelocity(){
        // dst follows the target every tick, so the fixed target from the constructor is replaced
        // as soon as flight starts.
        dst = trackingEntity.getLocation();
        Location current = missileEntity.getLocation();
        if (!isBackFromAir && current.getY() >= LOCK_HEIGHT) {
            isBackFromAir = true;
            velocity.setX(0).
                    setY(-LINEAR_VELOCITY).
                    setZ(0);
        }
        if (isBackFromAir) {
            // After the turn this runs every tick and scales the offset to the target down to a
            // length of LINEAR_VELOCITY, so the path bends as the target moves. Example: a target
            // 35 blocks away at speed 3.5 gives t = 10, so the velocity is the offset divided by
            // 10.
            double t = current.distance(dst) / LINEAR_VELOCITY;
            // 计算导弹位移量（目标坐标 - 源坐标）
            velocity.setX((dst.getX() - current.getX()) / t).
                    setY((dst.getY() - current.getY()) / t).
                    setZ((dst.getZ() - current.getZ()) / t);
        }
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        world.createExplosion(finalLocation, Const.TNT_EXPLOSION_INTENSITY);
        // A living target gets its health as a percentage of max health, for example 5 of 20 gives
        // 25.0.
        if (trackingEntity.isDead()){
            Messenger.inform(shooter, "homing_missile.target_eliminated");
        }
        else {
            double maxHealth = trackingEntity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            double health = trackingEntity.getHealth();
            Messenger.inform(shooter,"homing_missile.health",health/maxHealth*100);
        }
    }

    @Override
    public void run() {
        // This check comes before the landing check. cancel() only stops later runs, so the steps
        // below still run in this tick.
        if (trackingEntity.getHealth() <= 0) {
            Messenger.inform(shooter, "homing_missile.target_missing");
            cancel();
        }
        if (missileEntity.isOnGround() || missileEntity.isDead() || !missileEntity.isValid()) {
            if (isBackFromAir) {
                // Unlike the base class, the snowball's own position is used here, without
                // adjusting it to a block below.
                finalLocation = missileEntity.getLocation();
            }
            else {
                finalLocation = Coordinate.getLowestBlockLocationAboveExceptPenetrable(shooterAsPlayer.getLocation());
            }
            // The block at the blast point is cleared whatever its type, before the explosion.
            finalLocation.getBlock().setType(Material.AIR);
            explosionEffect();
            cancel();
        }
        updateVelocity();
        missileEntity.setVelocity(velocity);
        trajectoryParticleEffect();
    }

    @Override
    public boolean launch() {
        // Only a player has a tracker, so the console is refused.
        if (shooterAsPlayer == null) {
            Messenger.warn(shooter, "general.command_executor_must_be_a_player");
            return false;
        }
        // Trackers are keyed by the shooter's player UUID and map to the UUID of the tracked
        // entity.
        UUID trackingEntityUuid = DataExchange.TRACKER_BIND.get(shooterAsPlayer.getUniqueId());
        if (trackingEntityUuid == null) {
            Messenger.warn(shooter, "homing_missile.tracking_nothing");
            return false;
        }
        // Bukkit.getEntity returns null for a UUID with no loaded entity; the check below refuses
        // that case.
        trackingEntity = (LivingEntity) Bukkit.getEntity(trackingEntityUuid);
        if (trackingEntity == null || trackingEntity.isDead() || !trackingEntity.isValid()) {
            Messenger.warn(shooter, "homing_missile.target_dead_or_invalid");
            return false;
        }
        // The effect is added only when the base launch succeeds. The base launch also succeeds
        // when cover makes the missile explode on the spot, so the target gets the effect in that
        // case too.
        if (!super.launch()) return false;
        // A launched homing missile marks its target with the glowing effect.
        trackingEntity.addPotionEffect(ProjectConst.HOMING_MISSILE_TRACKED_EFFECT);
        return true;
    }
}
