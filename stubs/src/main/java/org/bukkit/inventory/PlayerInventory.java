// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.inventory;

/** 36 slots, and the armour at 36 (boots) to 39 (helmet) beyond getSize. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, 40);
    }

    public void setBoots(ItemStack item) {
        setItem(36, item);
    }

    public void setLeggings(ItemStack item) {
        setItem(37, item);
    }

    public void setChestplate(ItemStack item) {
        setItem(38, item);
    }

    public void setHelmet(ItemStack item) {
        setItem(39, item);
    }
}
