/*
 * Builds an ItemStack through chained setters, each changing one stack held from construction and
 * returning this. build hands out that same stack, so later setter calls still change an item
 * already built. Setters that need a specific meta type leave other items unchanged.
 */
package me.BellaTor.PrivateLibrary.Item;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemConstructor {

    private ItemStack itemStack;

    public ItemConstructor(ItemStack itemStack){

        // Only the material is taken from the given stack; its amount, meta and enchantments are
        // not carried over and the amount becomes 1.
        this(itemStack.getType(), 1);

    }

    public ItemConstructor(Material material){

        this(material, 1);

    }

    public ItemConstructor(Material material, int amount){

        itemStack = new ItemStack(material, amount);

    }

    public ItemConstructor setDurability(short durability){

        itemStack.setDurability(durability);

        return this;

    }

    public ItemConstructor setInfinityUse(boolean set){

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.spigot().setUnbreakable(set);

        itemStack.setItemMeta(itemMeta);

        return this;

    }

    public ItemConstructor setEnchant(Enchantment enchantment, int level){

        // Unsafe enchanting skips the level cap and item-type check, so any enchantment and level
        // are accepted.
        itemStack.addUnsafeEnchantment(enchantment, level);

        return this;

    }

    public ItemConstructor setLore(String... lore){

        ItemUtils.setLore(itemStack, lore);

        return this;

    }

    public ItemConstructor setSkullOwner(String owner){

        SkullMeta skullMeta;

        try{

            // Items whose meta isn't skull meta fail this cast and are returned unchanged.
            skullMeta = (SkullMeta) itemStack.getItemMeta();

            skullMeta.setOwner(owner);

            itemStack.setItemMeta(skullMeta);

            return this;

        }catch (ClassCastException e) {

            return this;

        }

    }

    public ItemConstructor setLeatherArmorColor(Color color){

        LeatherArmorMeta leatherArmorMeta;

        try{

            leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();

            leatherArmorMeta.setColor(color);

            itemStack.setItemMeta(leatherArmorMeta);

        }catch (ClassCastException e){



        }

        return this;

    }

    public ItemConstructor setWoolColor(DyeColor dyeColor){

        // Wool colour is stored as the stack's data value, so only WOOL stacks are changed.
        if(itemStack.getType().equals(Material.WOOL)){

            itemStack.setDurability(dyeColor.getData());

            return this;

        }else{

            return this;

        }

    }

    public ItemConstructor setName(String name){

        ItemUtils.setName(itemStack, name, true);

        return this;

    }

    public ItemStack build(){

        return itemStack;

    }

}
