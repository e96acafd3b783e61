/*
 * Turns a missile into its runtime object or its item in two ways: from an inventory item, matched
 * against the missile item constants held in ItemStackManager, and from a name string equal to the
 * simple class name of each missile type. getMissileInstanceByItemStack and isItemStackMissile
 * check the same eighteen constants, so the boolean test tells a caller in advance whether the
 * item lookup will yield a missile. getMissileInstanceByName and getMissileItemStackByName share
 * the same name strings, so a stored name can be turned back into either a fresh missile or its
 * item. Every lookup returns null for a non-null input that matches nothing.
 */
package cn.daltavia.project.icbmbukkit.manager;

import cn.daltavia.project.icbmbukkit.missile.AbstractMissile;
import cn.daltavia.project.icbmbukkit.missile.AntimatterMissile;
import cn.daltavia.project.icbmbukkit.missile.AnvilMissile;
import cn.daltavia.project.icbmbukkit.missile.CarpetBombingMissile;
import cn.daltavia.project.icbmbukkit.missile.ChemicalMissile;
import cn.daltavia.project.icbmbukkit.missile.CondensedMissile;
import cn.daltavia.project.icbmbukkit.missile.DebilitationMissile;
import cn.daltavia.project.icbmbukkit.missile.EndothermicMissile;
import cn.daltavia.project.icbmbukkit.missile.ExothermicMissile;
import cn.daltavia.project.icbmbukkit.missile.FragmentationMissile;
import cn.daltavia.project.icbmbukkit.missile.HighlyCondensedMissile;
import cn.daltavia.project.icbmbukkit.missile.HomingMissile;
import cn.daltavia.project.icbmbukkit.missile.IncendiaryMissile;
import cn.daltavia.project.icbmbukkit.missile.LightningMissile;
import cn.daltavia.project.icbmbukkit.missile.MinerMissile;
import cn.daltavia.project.icbmbukkit.missile.NuclearMissile;
import cn.daltavia.project.icbmbukkit.missile.ShrapnelMissile;
import cn.daltavia.project.icbmbukkit.missile.StandardMissile;
import cn.daltavia.project.icbmbukkit.missile.TeleportMissile;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 这是导弹的管理器/工厂。
 *
 */
public class MissileManager {

    /**
     * 通过导弹物品获取相应的导弹。
     */
    public static AbstractMissile getMissileInstanceByItemStack(ItemStack itemStack, Location src, Location dst,
            Player shooter) {
        // Checks run in order and the first constant the item is similar to wins. isSimilar
        // compares everything except stack amount, so a stack of five standard missiles matches
        // just as a single one does. A null itemStack throws NullPointerException at this first
        // call.
        if (itemStack.isSimilar(ItemStackManager.STANDARD_MISSILE)) {
            // Each call builds a new missile object and passes src, dst and shooter through as
            // given.
            return new StandardMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.CONDENSED_MISSILE)) {
            return new CondensedMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.HIGHLY_CONDENSED_MISSILE)) {
            return new HighlyCondensedMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.LIGHTNING_MISSILE)) {
            return new LightningMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.INCENDIARY_MISSILE)) {
            return new IncendiaryMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.MINER_MISSILE)) {
            return new MinerMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.TELEPORT_MISSILE)) {
            return new TeleportMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.NUCLEAR_MISSILE)) {
            return new NuclearMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.ANTIMATTER_MISSILE)) {
            return new AntimatterMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.SHRAPNEL_MISSILE)) {
            return new ShrapnelMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.FRAGMENTATION_MISSILE)) {
            return new FragmentationMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.CARPET_BOMBING_MISSILE)) {
            return new CarpetBombingMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.CHEMICAL_MISSILE)) {
            return new ChemicalMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.DEBILITATION_MISSILE)) {
            return new DebilitationMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.ANVIL_MISSILE)) {
            return new AnvilMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.ENDOTHERMIC_MISSILE)) {
            return new EndothermicMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.EXOTHERMIC_MISSILE)) {
            return new ExothermicMissile(src, dst, shooter);
        } else if (itemStack.isSimilar(ItemStackManager.HOMING_MISSILE)) {
            return new HomingMissile(src, dst, shooter);
        }
        // Reached for any item that matches none of the eighteen constants. This includes the
        // tracker item, which has a name entry in getMissileItemStackByName but no missile class,
        // so callers must handle null.
        return null;
    }

    /**
     * 判断一个ItemStack是否是导弹物品。
     * 
     * @param itemStack 一个物品。
     * @return 如果这个物品是导弹物品则返回true，否则返回false。
     */
    public static boolean isItemStackMissile(ItemStack itemStack) {
        // Tests the same eighteen constants as getMissileInstanceByItemStack, so true means that
        // method will return a missile for the same item and false means it will return null. The
        // || chain stops at the first match: an item similar to the standard missile costs one
        // comparison, while a non-missile item costs all eighteen.
        return (itemStack.isSimilar(ItemStackManager.STANDARD_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.CONDENSED_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.HIGHLY_CONDENSED_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.LIGHTNING_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.INCENDIARY_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.MINER_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.TELEPORT_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.NUCLEAR_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.ANTIMATTER_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.SHRAPNEL_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.FRAGMENTATION_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.CARPET_BOMBING_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.CHEMICAL_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.DEBILITATION_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.ANVIL_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.ENDOTHERMIC_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.EXOTHERMIC_MISSILE) ||
                itemStack.isSimilar(ItemStackManager.HOMING_MISSILE));
    }

    /**
     * 从名称获得导弹实例。
     * 
     * @param name    一枚导弹的名称
     * @return 一枚导弹
     */
    public static AbstractMissile getMissileInstanceByName(String name, Location src, Location dst,
            Player shooter) {
        // Switching on a String compares with equals, so the match is case-sensitive:
        // "StandardMissile" matches but "standardmissile" falls to default. A null name throws
        // NullPointerException here instead of returning null.
        switch (name) {
            // Each case label equals the simple name of the class it constructs, so for these
            // eighteen classes the result of getClass().getSimpleName() maps back to a new
            // instance of the same type.
            case "StandardMissile": {
                return new StandardMissile(src, dst, shooter);
            }
            case "CondensedMissile": {
                return new CondensedMissile(src, dst, shooter);
            }
            case "HighlyCondensedMissile": {
                return new HighlyCondensedMissile(src, dst, shooter);
            }
            case "LightningMissile": {
                return new LightningMissile(src, dst, shooter);
            }
            case "IncendiaryMissile": {
                return new IncendiaryMissile(src, dst, shooter);
            }
            case "MinerMissile": {
                return new MinerMissile(src, dst, shooter);
            }
            case "TeleportMissile": {
                return new TeleportMissile(src, dst, shooter);
            }
            case "NuclearMissile": {
                return new NuclearMissile(src, dst, shooter);
            }
            case "AntimatterMissile": {
                return new AntimatterMissile(src, dst, shooter);
            }
            case "ShrapnelMissile": {
                return new ShrapnelMissile(src, dst, shooter);
            }
            case "FragmentationMissile": {
                return new FragmentationMissile(src, dst, shooter);
            }
            case "CarpetBombingMissile": {
                return new CarpetBombingMissile(src, dst, shooter);
            }
            case "ChemicalMissile": {
                return new ChemicalMissile(src, dst, shooter);
            }
            case "DebilitationMissile": {
                return new DebilitationMissile(src, dst, shooter);
            }
            case "AnvilMissile": {
                return new AnvilMissile(src, dst, shooter);
            }
            case "EndothermicMissile": {
                return new EndothermicMissile(src, dst, shooter);
            }
            case "ExothermicMissile": {
                return new ExothermicMissile(src, dst, shooter);
            }
            case "HomingMissile": {
                return new HomingMissile(src, dst, shooter);
            }
            // Any other text produces no missile, including an empty string or "Tracker".
            default: {
                return null;
            }
        }
    }

    /**
     * 根据导弹名称获取导弹物品。
     *
     * @param name 导弹名称。
     * @return 导弹物品。
     */
    public static ItemStack getMissileItemStackByName(String name) {
        // Uses the same name keys as getMissileInstanceByName plus "Tracker", so nineteen names
        // resolve here. Like that method, the match is case-sensitive and a null name throws.
        switch (name) {
            case "StandardMissile": {
                // The returned stack is the very object held in the ItemStackManager field.
                // Changing its amount or meta therefore alters the item that every later isSimilar
                // comparison in this class uses.
                return ItemStackManager.STANDARD_MISSILE;
            }
            case "CondensedMissile": {
                return ItemStackManager.CONDENSED_MISSILE;
            }
            case "HighlyCondensedMissile": {
                return ItemStackManager.HIGHLY_CONDENSED_MISSILE;
            }
            case "LightningMissile": {
                return ItemStackManager.LIGHTNING_MISSILE;
            }
            case "IncendiaryMissile": {
                return ItemStackManager.INCENDIARY_MISSILE;
            }
            case "MinerMissile": {
                return ItemStackManager.MINER_MISSILE;
            }
            case "TeleportMissile": {
                return ItemStackManager.TELEPORT_MISSILE;
            }
            case "NuclearMissile": {
                return ItemStackManager.NUCLEAR_MISSILE;
            }
            case "AntimatterMissile": {
                return ItemStackManager.ANTIMATTER_MISSILE;
            }
            case "ShrapnelMissile": {
                return ItemStackManager.SHRAPNEL_MISSILE;
            }
            case "FragmentationMissile": {
                return ItemStackManager.FRAGMENTATION_MISSILE;
            }
            case "CarpetBombingMissile": {
                return ItemStackManager.CARPET_BOMBING_MISSILE;
            }
            case "ChemicalMissile": {
                return ItemStackManager.CHEMICAL_MISSILE;
            }
            case "DebilitationMissile": {
                return ItemStackManager.DEBILITATION_MISSILE;
            }
            case "AnvilMissile": {
                return ItemStackManager.ANVIL_MISSILE;
            }
            case "EndothermicMissile": {
                return ItemStackManager.ENDOTHERMIC_MISSILE;
            }
            case "ExothermicMissile": {
                return ItemStackManager.EXOTHERMIC_MISSILE;
            }
            // The only label with no missile class behind it. The tracker item can be fetched by
            // name, but isItemStackMissile returns false for it and getMissileInstanceByName
            // returns null for "Tracker". The missing braces change nothing, since the return ends
            // the case before any fall-through.
            case "Tracker":
                return ItemStackManager.TRACKER;
            case "HomingMissile": {
                return ItemStackManager.HOMING_MISSILE;
            }
            default: {
                // Unknown names yield null, so a caller that places the result in an inventory or
                // compares against it must test for null first.
                return null;
            }
        }
    }
}
