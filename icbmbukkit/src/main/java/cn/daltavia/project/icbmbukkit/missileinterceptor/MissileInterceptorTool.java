package cn.daltavia.project.icbmbukkit.missileinterceptor;

import cn.daltavia.project.icbmbukkit.DataExchange;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.type.WallSign;

public class MissileInterceptorTool {
    /**
     * The block a wall sign hangs on lies behind it, opposite the way it faces.
     */
    public static Block getBlockSignAttachedTo(Sign sign) {
        return sign.getBlock().getRelative(((Directional) sign.getBlockData()).getFacing().getOppositeFace());
    }

    public static boolean isSignAttachedToChest(Sign sign) {
        return sign.getBlockData() instanceof WallSign && getBlockSignAttachedTo(sign).getType() == Material.CHEST;
    }

    /**
     * type is the sign's second line: Standard, Advanced or Ultra; any other gives null.
     */
    public static AbstractMissileInterceptor getMissileInterceptorInstanceByType(
        String type, Location center, UUID playerUuid, Location storageChestLocation
    ) {
        return switch (type) {
            case "Standard" -> new StandardMissileInterceptor(center, playerUuid, storageChestLocation);
            case "Advanced" -> new AdvancedMissileInterceptor(center, playerUuid, storageChestLocation);
            case "Ultra" -> new UltraMissileInterceptor(center, playerUuid, storageChestLocation);
            default -> null;
        };
    }

    public static void addToMissileInterceptorList(AbstractMissileInterceptor missileInterceptor) {
        DataExchange.MISSILE_INTERCEPTOR_LIST.add(missileInterceptor.toSerializationRecord());
    }
}
