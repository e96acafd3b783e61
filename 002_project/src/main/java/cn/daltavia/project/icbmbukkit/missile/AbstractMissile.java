/*
 * Flies a gravity-free snowball straight up to a fixed height, then along a straight line toward
 * the target, and runs a per-type explosion effect where it lands. launch() checks a permission
 * named after the runtime class and checks for cover over the shooter's head. It then spawns the
 * snowball and puts run() on a repeating timer. Each run() either detects the end of flight, sets
 * finalLocation and calls explosionEffect(), or steers with updateVelocity() and draws particles.
 * Subclasses override explosionEffect() and call super first, so finalLocation is set and the base
 * message has been sent before their own effects.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.Chat;
import cn.daltavia.project.spigotcommons.Const;
import cn.daltavia.project.spigotcommons.Coordinate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * 抽象导弹类
 */
public abstract class AbstractMissile extends BukkitRunnable {

    /**
     * 弹道导弹升空的Y坐标高度
     */
    protected final double LOCK_HEIGHT = 300;
    /**
     * 导弹弹头的初速度
     */
    protected final double linearVelocity = 3.5;
    /**
     * 导弹发射源
     */
    protected final Location src;
    /**
     * 导弹目标
     */
    protected Location dst;
    /**
     * 玩家
     */
    protected final Player shooter;
    /**
     * 导弹运行的世界
     */
    protected final World world;
    /**
     * 雪球实体
     */
    protected Snowball missileEntity;
    /**
     * 导弹爆炸点（实际和目标点位置在空间上有偏移）
     */
    protected Location finalLocation;
    /**
     * 导弹的瞬时速度向量
     */
    protected Vector velocity = new Vector(0, linearVelocity, 0);
    /**
     * 导弹是否已升到锁定高度并开始返回
     */
    protected boolean isBackFromAir;

    /**
     * 父类方法，不要直接new这个类
     * @param src 导弹射出的起点
     * @param dst 导弹计算点（发射时计算的终点，不作为实时的目标）
     * @param shooter 导弹发射者
     */
    public AbstractMissile(Location src, Location dst, Player shooter) {
        this.world = shooter.getWorld();
        // Bukkit's Location.add changes the given object and returns it, so the caller's location
        // is also raised by 3 blocks.
        this.src = src.add(0, 3, 0);
        // The target is fixed here at construction; the descent is aimed at this point and is not
        // recomputed later.
        this.dst = Coordinate.getHighestBlockLocationExceptPenetrable(dst);
        this.shooter = shooter;
    }

    /**
     * 导弹速度更新器
     */
    void updateVelocity() {
        Location current = missileEntity.getLocation();
        // Below 300 the velocity keeps its initial value of (0, 3.5, 0), straight up. This branch
        // runs once, and dividing the offset to dst by t gives a vector of length 3.5. Example:
        // from (0,300,0) to (400,60,300), the distance is 554.6, so t is 158.5 and the velocity is
        // (2.52, -1.51, 1.89).
        if (!isBackFromAir && current.getY() >= LOCK_HEIGHT) {
            isBackFromAir = true;
            double t = current.distance(dst) / linearVelocity;
            // 计算导弹位移量（目标坐标 - 源坐标）
            velocity.setX((dst.getX() - current.getX()) / t).
                    setY((dst.getY() - current.getY()) / t).
                    setZ((dst.getZ() - current.getZ()) / t);
            /*
            这段代码只会执行一次，原因在于运行一次后，isBackFromAir的值已被改变，为true
             */
        }
    }

    /**
     * 重写自BukkitRunnable，绑定方法通过#launch()方法开启计时器
     */
    @Override
    public void run() {
        // If the flight ended after the turn, the blast point comes from the snowball's position.
        // If it ended while still climbing, the blast point is taken relative to the shooter
        // instead.
        if (missileEntity.isOnGround() || missileEntity.isDead() || !missileEntity.isValid()) {
            if (isBackFromAir) {
                finalLocation = Coordinate.getHighestBlockLocationExceptPenetrable(missileEntity.getLocation());
            }
            else {
                finalLocation = Coordinate.getLowestBlockLocationAboveExceptPenetrable(shooter.getLocation());
            }
            explosionEffect();
            // cancel() only stops later runs, so the velocity and particle steps below still run
            // once in this tick.
            cancel();
        }
        updateVelocity();
        // Reapplied every tick so the snowball keeps the computed velocity instead of its own.
        missileEntity.setVelocity(velocity);
        trajectoryParticleEffect();
    }

    /**
     * 爆炸效果，实现此来触发不同的导弹效果
     */
    void explosionEffect() {
        // A penetrable block at the blast point is cleared to air before the shooter is told the
        // coordinates.
        if (Const.PENETRABLE_BLOCK.contains(finalLocation.getBlock().getType())) {
            finalLocation.getBlock().setType(Material.AIR);
        }
        Chat.inform(shooter, "launch.explode", Coordinate.toFormatString(finalLocation));
    }

    /**
     * 不同导弹的飞行轨迹
     */
    void trajectoryParticleEffect() {
        world.spawnParticle(Particle.EXPLOSION_NORMAL, missileEntity.getLocation(), 10);
    };

    /**
     * 导弹发射
     * @return 是否成功启动
     */
    public boolean launch() {
        // The permission node uses the subclass's simple name, for example
        // "icbmBukkit.launch.NuclearMissile", so each missile type has its own permission.
        if (!shooter.hasPermission(String.format("icbmBukkit.launch.%s", this.getClass().getSimpleName()))) {
            Chat.warn(shooter, "launch.permission_check_failed");
            return false;
        }

        // 检查发射者头顶上方是否有掩体，有则直接在该处爆炸
        Location upHeadLoc = shooter.getLocation().add(0, 2, 0);
        // A non-penetrable block two above the shooter's feet counts as cover. The missile then
        // explodes there without spawning a snowball, and launch still returns true.
        if (!Const.PENETRABLE_BLOCK.contains(upHeadLoc.getBlock().getType())) {
            finalLocation = upHeadLoc;
            explosionEffect();
            return true;
        }
        // Gravity is turned off in the spawn callback, so the flight path depends only on the
        // velocity set in run().
        missileEntity = world.spawn(src, Snowball.class, snowball -> snowball.setGravity(false));
        Chat.inform(shooter, "launch.launch_successfully", Coordinate.toFormatString(src));
        runTaskTimer(ProjectConst.PLUGIN_INSTANCE, 0, 0);
        return true;
    }
}
