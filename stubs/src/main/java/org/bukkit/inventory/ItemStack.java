// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a stack with a type, an amount and a meta.
package org.bukkit.inventory;

import java.util.Objects;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private static final Set<String> UNSTACKABLE = Set.of("CROSSBOW", "IRON_PICKAXE", "FLINT_AND_STEEL", "LAVA_BUCKET");
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Here only the four listed types stack to 1, and everything else stacks to 64. Bukkit asks
     * the material instead, so snowballs, for one, stack to 16.
     */
    public int getMaxStackSize() { return UNSTACKABLE.contains(type.name()) ? 1 : 64; }
    private ItemMeta meta() { return meta != null ? meta : type == Material.CROSSBOW ? new CrossbowMeta() : new ItemMeta(); }
    /** A copy; null for air. */
    public ItemMeta getItemMeta() { return type.isAir() ? null : meta().clone(); }
    public boolean hasItemMeta() { return meta != null && !meta.equals(new ItemStack(type).meta()); }
    public boolean isSimilar(ItemStack o) { return o != null && type == o.type && meta().equals(o.meta()); }
    public boolean equals(Object o) { return o instanceof ItemStack s && amount == s.amount && isSimilar(s); }
    public int hashCode() { return Objects.hash(type, amount, meta()); }
    public String toString() { return type + " x " + amount; }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }
}
