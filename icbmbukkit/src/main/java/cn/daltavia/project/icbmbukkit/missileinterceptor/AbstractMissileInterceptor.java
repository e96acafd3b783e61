package cn.daltavia.project.icbmbukkit.missileinterceptor;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;
import cn.daltavia.project.spigotcommons.Coordinate;
import cn.daltavia.project.spigotcommons.Messenger;
import cn.daltavia.project.spigotcommons.iterator.SphereEntitiesFromCenterPos;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Checks every tick for missiles on their way down within its radius of the centre. Each one
 * costs a missile item from the storage chest; with none there the missile passes.
 */
public abstract class AbstractMissileInterceptor extends BukkitRunnable {
    protected final String type;
    protected final int radius;
    protected final Location center;
    protected final UUID playerUuid;
    protected final Location storageChestLocation;

    AbstractMissileInterceptor(String type, int radius, Location center, UUID playerUuid, Location storageChestLocation) {
        this.type = type;
        this.radius = radius;
        this.center = center;
        this.playerUuid = playerUuid;
        this.storageChestLocation = storageChestLocation;
    }

    public void launch() {
        runTaskTimer(ProjectConst.PLUGIN_INSTANCE, 0, 1);
    }

    MissileInterceptorSerializationRecord toSerializationRecord() {
        return new MissileInterceptorSerializationRecord(center, playerUuid, type, storageChestLocation);
    }

    /**
     * The live stack of the first missile item in the storage chest, or null when the chest holds
     * none or is gone.
     */
    private ItemStack getMissileItemStackInStorageChest() {
        BlockState blockState = storageChestLocation.getBlock().getState();
        if (!(blockState instanceof Chest)) return null;
        for (ItemStack itemStack : ((Chest) blockState).getInventory()) {
            if (ItemStackManager.isItemStackMissile(itemStack)) return itemStack;
        }
        return null;
    }

    @Override
    public void run() {
        for (UUID uuid : new SphereEntitiesFromCenterPos(center, radius).iter()) {
            Entity entity = Bukkit.getEntity(uuid);
            if (!(entity instanceof Snowball)
                || !"icbmBukkit.missile".equals(entity.getCustomName())
                || entity.getVelocity().getY() >= 0
            ) continue;
            ItemStack missileItemStack = getMissileItemStackInStorageChest();
            if (missileItemStack == null) return;
            missileItemStack.setAmount(missileItemStack.getAmount() - 1);
            // AbstractMissile explodes a missile renamed this way where it stands.
            entity.setCustomName("icbmBukkit.missile_intercepted");
            entity.remove();
            Messenger.inform(playerUuid, "missile_interceptor.intercepted", Coordinate.toFormatString(entity.getLocation()));
        }
    }
}
