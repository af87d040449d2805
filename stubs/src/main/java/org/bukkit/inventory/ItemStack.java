// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** The meta is copied on get and on set. */
public class ItemStack implements Serializable {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * Air gets an empty ItemMeta here, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() {
        if (meta != null) return meta.clone();
        if (type == Material.SKULL_ITEM) return new SkullMeta();
        return type == Material.LEATHER_HELMET ? new LeatherArmorMeta() : new ItemMeta();
    }

    /** null takes the meta away. */
    public boolean setItemMeta(ItemMeta meta) {
        // Takes any meta for any type and returns true, where Bukkit returns false for meta that
        // doesn't fit the item.
        this.meta = meta == null ? null : meta.clone();
        return true;
    }
}
