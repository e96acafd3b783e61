// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a crossbow's meta with its charged projectiles.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class CrossbowMeta extends ItemMeta {
    private List<ItemStack> projectiles = new ArrayList<>();

    public List<ItemStack> getChargedProjectiles() { return copy(projectiles); }
    /**
     * This stub takes any stack. Bukkit's crossbow meta rejects anything but arrows and firework
     * rockets with an IllegalArgumentException.
     */
    public void addChargedProjectile(ItemStack stack) { projectiles.add(stack.clone()); }
    public boolean equals(Object o) { return super.equals(o) && projectiles.equals(((CrossbowMeta) o).projectiles); }
    public int hashCode() { return super.hashCode() * 31 + projectiles.hashCode(); }

    public CrossbowMeta clone() {
        CrossbowMeta copy = (CrossbowMeta) super.clone();
        copy.projectiles = copy(projectiles);
        return copy;
    }

    private static List<ItemStack> copy(List<ItemStack> stacks) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack s : stacks) copies.add(s.clone());
        return copies;
    }
}
