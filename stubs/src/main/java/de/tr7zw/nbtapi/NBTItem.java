// Stand-in for the NBT API (its artifact cannot be fetched here): custom tags kept in the stack's ItemMeta.
package de.tr7zw.nbtapi;

import java.util.Map;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) { this(item, false); }

    /** Without directApply the tags go into a copy (getItem). */
    public NBTItem(ItemStack item, boolean directApply) {
        if (item == null) throw new NullPointerException("ItemStack can't be null!");
        if (item.getType().isAir()) throw new IllegalArgumentException("ItemStack can't be air!");
        this.item = directApply ? item : item.clone();
    }

    private Map<String, Object> tags() { return item.getItemMeta().getCustomTags(); }
    public Boolean hasKey(String key) { return tags().containsKey(key); }
    public boolean hasCustomNbtData() { return !tags().isEmpty(); }
    public Boolean getBoolean(String key) { return tags().get(key) instanceof Boolean b && b; }
    public String getString(String key) { return tags().get(key) instanceof String s ? s : null; }
    public void setBoolean(String key, Boolean value) { set(key, value); }
    public void setString(String key, String value) { set(key, value); }

    private void set(String key, Object value) {
        ItemMeta meta = item.getItemMeta();
        meta.getCustomTags().put(key, value);
        item.setItemMeta(meta);
    }
}
