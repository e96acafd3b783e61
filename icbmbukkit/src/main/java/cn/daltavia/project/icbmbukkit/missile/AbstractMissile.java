/*
 * Flies a gravity-free snowball from a point three blocks above the source to a destination, as a
 * task that runs every tick. launch handles console senders, permissions and blocked headroom,
 * then spawns the entity and schedules run. run lifts the missile straight up at 3.5 blocks per
 * tick until y 300, where updateVelocity aims it once at dst at the same speed. When the entity
 * lands or dies, run picks finalLocation and calls explosionEffect, which each subclass extends
 * for its own damage.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public abstract class AbstractMissile extends BukkitRunnable {
    /**
     * Height at which the missile stops climbing and turns toward dst.
     */
    protected final double LOCK_HEIGHT = 300;
    protected final double LINEAR_VELOCITY = 3.5;
    protected final Location src;
    protected final CommandSender shooter;
    protected Location dst;
    protected Player shooterAsPlayer;
    protected World world;
    protected Snowball missileEntity;
    protected Location finalLocation;
    /**
     * Starts pointing straight up at full speed; updateVelocity replaces it once, at the turn.
     */
    protected Vector velocity = new Vector(0, LINEAR_VELOCITY, 0);
    /**
     * Set once, at the turn; run uses it to tell a hit on the way down from a hit during the
     * climb.
     */
    protected boolean isBackFromAir;

    public AbstractMissile(Location src, Location dst, CommandSender shooter) {
        this.shooter = shooter;

        if (shooter instanceof Player) {
            this.shooterAsPlayer = (Player) shooter;
        }

        this.world = src.getWorld();
        // Bukkit's Location.add changes the Location in place, so the caller's src is raised three
        // blocks too.
        this.src = src.add(0, 3, 0);
        this.dst = Coordinate.getHighestBlockLocationExceptPenetrable(dst);
    }

    /**
     * 更新导弹实体在执行任务时的速度方向
     */
    void updateVelocity() {
        Location current = missileEntity.getLocation();

        // The turn happens only once, on the first tick at or above the lock height.
        if (!isBackFromAir && current.getY() >= LOCK_HEIGHT) {
            isBackFromAir = true;
            // t is the number of ticks to reach dst at LINEAR_VELOCITY, and dividing each axis gap
            // by t keeps the speed at 3.5. From (0,300,0) to (210,20,0): distance 350, t 100,
            // velocity (2.1,-2.8,0).
            double t = current.distance(dst) / LINEAR_VELOCITY;
            velocity.setX((dst.getX() - current.getX()) / t)
                    .setY((dst.getY() - current.getY()) / t)
                    .setZ((dst.getZ() - current.getZ()) / t);
        }
    }

    @Override
    public void run() {
        if (missileEntity.isOnGround() || missileEntity.isDead() || !missileEntity.isValid()) {
            // A missile carrying the intercepted name only gets a plain TNT-strength blast at its
            // position, with no subclass effect or message.
            if ("icbmBukkit.missile_intercepted".equals(missileEntity.getCustomName())) {
                world.createExplosion(missileEntity.getLocation(), Const.TNT_EXPLOSION_INTENSITY);
                cancel();
                return;
            }

            if (isBackFromAir) {
                Location highestBlockLocation = Coordinate.getHighestBlockLocationExceptPenetrable(missileEntity.getLocation());

                // Keeps the entity's own position when it stopped above the highest block, as when
                // it hit a wall; otherwise it uses the block.
                if (missileEntity.getLocation().getBlockY() > highestBlockLocation.getBlockY()) {
                    finalLocation = missileEntity.getLocation();
                } else {
                    finalLocation = highestBlockLocation;
                }
            } else {
                // A hit during the climb is resolved from the shooter's position, falling back to
                // the entity's position when that lookup returns the shooter's own location.
                finalLocation = Coordinate.getLowestBlockLocationAboveExceptPenetrable(shooterAsPlayer.getLocation());

                if (finalLocation.equals(shooterAsPlayer.getLocation())) {
                    finalLocation = missileEntity.getLocation();
                }
            }

            explosionEffect();
            cancel();
            return;
        }

        updateVelocity();
        // Velocity is reapplied every tick so the snowball keeps a constant speed and heading.
        missileEntity.setVelocity(velocity);
        trajectoryParticleEffect();
    }

    /**
     * 执行导弹爆炸时的相关效果，子类可以重写该方法以添加/替代一些效果
     */
    void explosionEffect() {
        if (Const.PENETRABLE_BLOCK.contains(finalLocation.getBlock().getType())) {
            finalLocation.getBlock().setType(Material.AIR);
        }

        Messenger.inform(shooter, "launch.explode", Coordinate.toFormatString(finalLocation));
    }

    /**
     * 执行飞行时的粒子效果，子类可以重写该方法以添加/替代一些效果
     */
    void trajectoryParticleEffect() {
        world.spawnParticle(Particle.EXPLOSION_NORMAL, missileEntity.getLocation(), 10);
    }

    /**
     * 给定的位置播放指定名称（之前注册过的）的音效
     *
     * @param location 播放音效的位置
     * @param soundName 指定的音效名称
     */
    void playSound(Location location, String soundName) {
        world.playSound(location, soundName, 2.5f, 1.0f);
    }

    /**
     * 把驼峰命名的字符串转换为以下划线分隔的命名
     *
     * @param camelCaseString 驼峰命名的字符串
     * @return 以下划线分隔的命名，头字母小写
     */
    private String camelCaseToUnderline(String camelCaseString) {
        StringBuilder resultBuilder = new StringBuilder();

        for (char c : camelCaseString.toCharArray()) {
            if ('A' <= c && c <= 'Z') {
                resultBuilder.append("_");
                // Uppercase ASCII letters become an underscore and the lowercase letter.
                // "AntimatterMissile" gives "_antimatter_missile", and the leading underscore is
                // then dropped.
                resultBuilder.append((char) (c - 'A' + 'a'));
            } else {
                resultBuilder.append(c);
            }
        }

        if (resultBuilder.indexOf("_") == 0) {
            resultBuilder.deleteCharAt(0);
        }

        return resultBuilder.toString();
    }

    /**
     * 导弹发射，用户能否发射该类导弹会在该方法中判断
     *
     * @return 导弹发射是否成功
     */
    public boolean launch() {
        if (shooter instanceof ConsoleCommandSender) {
            // The console has no entity or position to fly from, so the effect fires at dst at
            // once.
            finalLocation = dst;
            explosionEffect();
            return true;
        }

        String missileName = camelCaseToUnderline(getClass().getSimpleName());

        // The node follows the subclass name, for example
        // icbmBukkit.permission.launch.antimatter_missile.
        if (!shooter.hasPermission(String.format("icbmBukkit.permission.launch.%s", missileName))) {
            Messenger.warn(shooter, "launch.permission_check_failed");
            return false;
        }

        Location oneBlockAboveHeadLoc = shooterAsPlayer.getLocation().add(0, 2, 0);

        // If the block two above the shooter's feet is not penetrable, the missile explodes there
        // immediately and still counts as launched.
        if (!Const.PENETRABLE_BLOCK.contains(oneBlockAboveHeadLoc.getBlock().getType())) {
            finalLocation = oneBlockAboveHeadLoc;
            explosionEffect();
            return true;
        }

        missileEntity = world.spawn(
                src,
                Snowball.class,
                (snowball) -> {
                    // Set inside the spawn callback so the snowball has no gravity from the moment
                    // it enters the world.
                    snowball.setGravity(false);
                }
        );

        missileEntity.setCustomNameVisible(false);
        missileEntity.setCustomName("icbmBukkit.missile");
        Messenger.inform(shooter, "launch.launch_successfully", Coordinate.toFormatString(src));

        // Delay 0 and period 1: run starts on the next tick and repeats every tick until it
        // cancels itself.
        runTaskTimer(ProjectConst.PLUGIN_INSTANCE, 0, 1);
        playSound(shooterAsPlayer.getLocation(), "icbmbukkit:sound.fire_missile");
        return true;
    }
}
