/*
 * Keeps one shared template ItemStack for each plugin item and recognizes plugin items later by
 * the custom NBT tags stamped on them. init() turns the plain rocket and compass constants into
 * named, glinting items tagged with a namespace and a type, and it must run before any template is
 * handed out. The namespace tag links an item back to its template in getMissileItemStackByName
 * and to a fresh missile object in getMissileInstanceByName. Names and lore first come from the
 * spigotcommons I18nManager's fallback language, and updateItemStackDisplayAndLore rewrites them
 * for each player's locale.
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
import cn.daltavia.project.spigotcommons.FakeEnchantment;
import cn.daltavia.project.spigotcommons.Messenger;
import cn.daltavia.project.spigotcommons.manager.I18nManager;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackManager {
    /**
     * Every missile template uses the same firework rocket material, so until init() tags them
     * they are indistinguishable; afterwards only their NBT namespace tells them apart.
     */
    public static final ItemStack STANDARD_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack CONDENSED_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack HIGHLY_CONDENSED_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack LIGHTNING_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack INCENDIARY_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack MINER_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack TELEPORT_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack NUCLEAR_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack ANTIMATTER_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack SHRAPNEL_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack FRAGMENTATION_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack CARPET_BOMBING_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack CHEMICAL_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack DEBILITATION_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack ANVIL_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack ENDOTHERMIC_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    public static final ItemStack EXOTHERMIC_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);
    /**
     * The tracker is the only compass and is tagged with type "tracker", so isItemStackMissile
     * rejects it and it can never be launched as a missile.
     */
    public static final ItemStack TRACKER = new ItemStack(Material.COMPASS);
    public static final ItemStack HOMING_MISSILE = new ItemStack(Material.FIREWORK_ROCKET);

    /**
     * Calling this again re-applies meta and tags to the same shared stacks rather than creating
     * new ones.
     */
    public static void init() {
        // init missile
        initFactory(STANDARD_MISSILE, "standard_missile", "missile");
        initFactory(CONDENSED_MISSILE, "condensed_missile", "missile");
        initFactory(HIGHLY_CONDENSED_MISSILE, "highly_condensed_missile", "missile");
        initFactory(LIGHTNING_MISSILE, "lightning_missile", "missile");
        initFactory(INCENDIARY_MISSILE, "incendiary_missile", "missile");
        initFactory(MINER_MISSILE, "miner_missile", "missile");
        initFactory(TELEPORT_MISSILE, "teleport_missile", "missile");
        initFactory(NUCLEAR_MISSILE, "nuclear_missile", "missile");
        initFactory(ANTIMATTER_MISSILE, "antimatter_missile", "missile");
        initFactory(SHRAPNEL_MISSILE, "shrapnel_missile", "missile");
        initFactory(FRAGMENTATION_MISSILE, "fragmentation_missile", "missile");
        initFactory(CARPET_BOMBING_MISSILE, "carpet_bombing_missile", "missile");
        initFactory(CHEMICAL_MISSILE, "chemical_missile", "missile");
        initFactory(DEBILITATION_MISSILE, "debilitation_missile", "missile");
        initFactory(ANVIL_MISSILE, "anvil_missile", "missile");
        initFactory(ENDOTHERMIC_MISSILE, "endothermic_missile", "missile");
        initFactory(EXOTHERMIC_MISSILE, "exothermic_missile", "missile");
        // init tracker
        initFactory(TRACKER, "tracker", "tracker");
        // init homing missile
        initFactory(HOMING_MISSILE, "homing_missile", "missile");
    }

    private static void nbtModifier(ItemStack itemStack, String nameSpace, String type) {
        // With the second argument true, NBT-API writes each change straight into the passed
        // stack, so the caller's template is updated without any return value.
        NBTItem nbtItem = new NBTItem(itemStack, true);
        // The boolean flag, the namespace and the type are the three tags that isPluginItemStack
        // requires together.
        nbtItem.setBoolean("icbmBukkit", true);
        nbtItem.setString("icbmBukkit_nameSpace", nameSpace);
        nbtItem.setString("icbmBukkit_type", type);
    }

    private static void initFactory(ItemStack itemStack, String nameSpace, String type) {
        // getItemMeta returns a copy, so the edits below only take effect once setItemMeta runs.
        ItemMeta itemMeta = itemStack.getItemMeta();
        // display
        itemMeta.setDisplayName(Messenger.toItemStackDisplayName(I18nManager.getItemStackDisplay(nameSpace)));
        // lore
        itemMeta.setLore(Collections.singletonList(Messenger.toItemStackLoreName(I18nManager.getItemStackLore(nameSpace))));
        // fake enchantment
        itemMeta.addEnchant(new FakeEnchantment(), 1, true);
        // Meta is written before the NBT tags because this meta copy was taken before the tags
        // existed, and setting it afterwards could replace them.
        itemStack.setItemMeta(itemMeta);
        // nbt_modifier
        nbtModifier(itemStack, nameSpace, type);
    }

    public static boolean isPluginItemStack(ItemStack itemStack) {
        // Empty inventory slots come through as null or air, and both are rejected here before
        // NBT-API reads anything.
        if (itemStack == null || itemStack.getType() == Material.AIR) return false;
        NBTItem nbtItem = new NBTItem(itemStack);
        // All four checks must hold, and the icbmBukkit flag must be true rather than merely
        // present; for example, an item with icbmBukkit=false and both other tags is not a plugin
        // item.
        return nbtItem.hasCustomNbtData()
                && nbtItem.hasKey("icbmBukkit") && nbtItem.getBoolean("icbmBukkit")
                && nbtItem.hasKey("icbmBukkit_nameSpace")
                && nbtItem.hasKey("icbmBukkit_type");
    }

    /**
     * The plugin-item check runs first, so a stack with a type tag but no icbmBukkit flag is never
     * counted as a missile.
     */
    public static boolean isItemStackMissile(ItemStack itemStack) {
        if (!isPluginItemStack(itemStack)) return false;
        NBTItem nbtItem = new NBTItem(itemStack);
        // Comparing from the literal side keeps a missing type tag from throwing; HOMING_MISSILE
        // passes, while TRACKER with "tracker" does not.
        return "missile".equals(nbtItem.getString("icbmBukkit_type"));
    }

    /**
     * The plugin item name from the nameSpace tag, or null for any other item.
     */
    public static String getPluginItemStackItemName(ItemStack itemStack) {
        if (!isPluginItemStack(itemStack)) return null;
        return new NBTItem(itemStack).getString("icbmBukkit_nameSpace");
    }

    /**
     * The live stack of the first slot holding that plugin item, or null.
     */
    public static ItemStack getFirstPluginItemStackInInventory(Inventory inventory, String itemName) {
        // Every slot is visited in order, empty ones included; they yield null from the name
        // lookup and never match, but itemName itself must be non-null.
        for (ItemStack itemStack : inventory) {
            if (itemName.equals(getPluginItemStackItemName(itemStack))) return itemStack;
        }
        return null;
    }

    /**
     * Returns the shared template itself, so a caller that changes its amount or meta changes what
     * every later caller gets; unknown names return null.
     */
    public static ItemStack getMissileItemStackByName(String name) {
        switch (name) {
            case "standard_missile": return STANDARD_MISSILE;
            case "condensed_missile": return CONDENSED_MISSILE;
            case "highly_condensed_missile": return HIGHLY_CONDENSED_MISSILE;
            case "lightning_missile": return LIGHTNING_MISSILE;
            case "incendiary_missile": return INCENDIARY_MISSILE;
            case "miner_missile": return MINER_MISSILE;
            case "teleport_missile": return TELEPORT_MISSILE;
            case "nuclear_missile": return NUCLEAR_MISSILE;
            case "antimatter_missile": return ANTIMATTER_MISSILE;
            case "shrapnel_missile": return SHRAPNEL_MISSILE;
            case "fragmentation_missile": return FRAGMENTATION_MISSILE;
            case "carpet_bombing_missile": return CARPET_BOMBING_MISSILE;
            case "chemical_missile": return CHEMICAL_MISSILE;
            case "debilitation_missile": return DEBILITATION_MISSILE;
            case "anvil_missile": return ANVIL_MISSILE;
            case "endothermic_missile": return ENDOTHERMIC_MISSILE;
            case "exothermic_missile": return EXOTHERMIC_MISSILE;
            case "tracker": return TRACKER;
            case "homing_missile": return HOMING_MISSILE;
        }
        return null;
    }

    /**
     * Each call constructs a new missile from the given endpoints and sender; names without a
     * case, such as "tracker", return null.
     */
    public static AbstractMissile getMissileInstanceByName(String name, Location src, Location dst, CommandSender shooter) {
        switch (name) {
            case "standard_missile": return new StandardMissile(src, dst, shooter);
            case "condensed_missile": return new CondensedMissile(src, dst, shooter);
            case "highly_condensed_missile": return new HighlyCondensedMissile(src, dst, shooter);
            case "lightning_missile": return new LightningMissile(src, dst, shooter);
            case "incendiary_missile": return new IncendiaryMissile(src, dst, shooter);
            case "miner_missile": return new MinerMissile(src, dst, shooter);
            case "teleport_missile": return new TeleportMissile(src, dst, shooter);
            case "nuclear_missile": return new NuclearMissile(src, dst, shooter);
            case "antimatter_missile": return new AntimatterMissile(src, dst, shooter);
            case "shrapnel_missile": return new ShrapnelMissile(src, dst, shooter);
            case "fragmentation_missile": return new FragmentationMissile(src, dst, shooter);
            case "carpet_bombing_missile": return new CarpetBombingMissile(src, dst, shooter);
            case "chemical_missile": return new ChemicalMissile(src, dst, shooter);
            case "debilitation_missile": return new DebilitationMissile(src, dst, shooter);
            case "anvil_missile": return new AnvilMissile(src, dst, shooter);
            case "endothermic_missile": return new EndothermicMissile(src, dst, shooter);
            case "exothermic_missile": return new ExothermicMissile(src, dst, shooter);
            case "homing_missile": return new HomingMissile(src, dst, shooter);
        }
        return null;
    }

    /**
     * The Player is passed on as a CommandSender; null comes back both for non-missile items and
     * for a missile namespace that has no case in getMissileInstanceByName.
     */
    public static AbstractMissile getMissileInstanceByItemStack(ItemStack itemStack, Location src, Location dst, Player shooter) {
        if (!isItemStackMissile(itemStack)) return null;
        NBTItem nbtItem = new NBTItem(itemStack);
        // For example, a stack tagged nuclear_missile yields a NuclearMissile flying from src to
        // dst.
        String nameSpace = nbtItem.getString("icbmBukkit_nameSpace");
        return getMissileInstanceByName(nameSpace, src, dst, shooter);
    }

    public static void updateItemStackDisplayAndLore(Player player, ItemStack itemStack) {
        if (!isPluginItemStack(itemStack)) return;
        // The client locale, for example "en_us", is passed as the language, so names follow each
        // player's own setting.
        String language = player.getLocale();
        NBTItem nbtItem = new NBTItem(itemStack);
        String nameSpace = nbtItem.getString("icbmBukkit_nameSpace");
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(Messenger.toItemStackDisplayName(I18nManager.getItemStackDisplay(language, nameSpace)));
        itemMeta.setLore(Collections.singletonList(Messenger.toItemStackLoreName(I18nManager.getItemStackLore(language, nameSpace))));
        // Writing the meta back changes the passed stack in place; no new stack is returned.
        itemStack.setItemMeta(itemMeta);
    }

    public static void updatePlayerInventory(Player player) {
        // Each slot is handed over unfiltered; nulls, air and ordinary items are dropped by the
        // isPluginItemStack check in the callee.
        for (ItemStack itemStack : player.getInventory()) {
            updateItemStackDisplayAndLore(player, itemStack);
        }
    }
}
