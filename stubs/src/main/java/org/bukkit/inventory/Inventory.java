// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.inventory;

/** Slots hold null when empty. */
public class Inventory {
    protected final ItemStack[] items;
    private final int size;

    public Inventory(int size) {
        this(size, size);
    }

    protected Inventory(int size, int slots) {
        this.size = size;
        this.items = new ItemStack[slots];
    }

    public int getSize() {
        return size;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** The first empty slot, -1 when every slot holds an item. */
    public int firstEmpty() {
        for (int i = 0; i < size; i++) {
            if (items[i] == null) return i;
        }
        return -1;
    }
}
