// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): name, lore, enchantments and custom tags of a stack.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.enchantments.Enchantment;

/**
 * Holds a stack's name, lore, enchantments and custom tags, compares and hashes by all four, and
 * clones with its own enchantment and tag maps; here it is a concrete class, whereas Bukkit's
 * ItemMeta is an interface implemented by the server.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Map<String, Object> tags = new LinkedHashMap<>();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore); }
    public Map<Enchantment, Integer> getEnchants() { return Map.copyOf(enchants); }
    /** Stand-in member: the live tag map of the NBTItem stand-in. */
    public Map<String, Object> getCustomTags() { return tags; }
    public int hashCode() { return Objects.hash(displayName, lore, enchants, tags); }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        return !Objects.equals(enchants.put(ench, level), level);
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(displayName, ((ItemMeta) o).displayName)
                && Objects.equals(lore, ((ItemMeta) o).lore) && enchants.equals(((ItemMeta) o).enchants) && tags.equals(((ItemMeta) o).tags);
    }

    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.tags = new LinkedHashMap<>(tags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
