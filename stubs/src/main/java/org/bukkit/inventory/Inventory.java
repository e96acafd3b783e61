// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): numbered slots holding live stacks.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {
    private final ItemStack[] slots;

    public Inventory(int size, InventoryHolder holder) {
        slots = new ItemStack[size];
    }

    public int getSize() { return slots.length; }
    public void setItem(int index, ItemStack item) { slots[index] = item; }
    public void clear() { Arrays.fill(slots, null); }
    public Iterator<ItemStack> iterator() { return Arrays.asList(getContents()).iterator(); }

    /** The live stack; null when empty (no stack, air or amount 0). */
    public ItemStack getItem(int index) {
        ItemStack s = slots[index];
        return s == null || s.getAmount() <= 0 || s.getType().isAir() ? null : s;
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) contents[i] = getItem(i);
        return contents;
    }

    /** Tops up similar stacks, then puts copies into empty slots; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int k = 0; k < items.length; k++) {
            int left = items[k].getAmount(), max = items[k].getMaxStackSize();
            for (int i = 0; i < slots.length && left > 0; i++) {
                ItemStack s = getItem(i);
                if (s == null || !s.isSimilar(items[k]) || s.getAmount() >= max) continue;
                int moved = Math.min(left, max - s.getAmount());
                s.setAmount(s.getAmount() + moved);
                left -= moved;
            }
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (getItem(i) != null) continue;
                slots[i] = withAmount(items[k], Math.min(left, max));
                left -= slots[i].getAmount();
            }
            if (left > 0) leftover.put(k, withAmount(items[k], left));
        }
        return leftover;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }
}
