/*
 * Helpers for items and inventories: Base64 serialisation of inventory contents, lore and
 * display-name editing, item creation and slot filling. Lore and name edits read the stack's meta,
 * change it and write it back with setItemMeta. The addLore overloads defer to the setLore
 * overloads, which replace the whole lore with the joined lines.
 */
package me.BellaTor.PrivateLibrary.Item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.BellaTor.PrivateLibrary.Variables.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class ItemUtils {
    /**
     * Format: an int header, then one serialized ItemStack, possibly null, per slot,
     * Base64-encoded with line breaks. Loading must use the same isPlayerInventory flag, since the
     * header and slot count differ between the two modes.
     */
    public static String saveInventoryToFile(Inventory inventory, boolean isPlayerInventory) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);

            // For a player inventory the header is nine more than the size, so the loaded
            // inventory gets an extra row; e.g. size 36 gives a header of 45.
            dataOutput.writeInt(inventory.getSize() + (isPlayerInventory ? 9 : 0));
            if (isPlayerInventory) {
                // i < 40 caps the written slots at 0 to 39: with size 36 the loop bound is 40, so
                // exactly 40 items are written.
                for (int i = 0; i < inventory.getSize() + 4; i++) {
                    if (i < 40) {
                        dataOutput.writeObject(inventory.getItem(i));
                    }
                }
            } else {
                for (int i = 0; i < inventory.getSize(); i++) {
                    dataOutput.writeObject(inventory.getItem(i));
                }
            }

            dataOutput.close();
            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("Unable to save item stacks.", e);
        }
    }

    public static Inventory getInventoryFromFile(String serialized, boolean isPlayerInventory) throws IOException {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(serialized));
            BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
            // The header sets the new inventory's size; the inventory has no holder.
            Inventory inventory = Bukkit.getServer().createInventory(null, dataInput.readInt());
            if (isPlayerInventory) {
                // Mirrors the writer: with header 45 the loop bound is 54, but only slots 0 to 39
                // are read, the same 40 items written.
                for (int i = 0; i < inventory.getSize() + 9; i++) {
                    if (i < 40) {
                        inventory.setItem(i, (ItemStack) dataInput.readObject());
                    }
                }
            } else {
                for (int i = 0; i < inventory.getSize(); i++) {
                    inventory.setItem(i, (ItemStack) dataInput.readObject());
                }
            }
            dataInput.close();
            return inventory;
        } catch (ClassNotFoundException e) {
            // Class lookup failures while reading items are rethrown as IOException; other
            // failures propagate unchanged.
            throw new IOException("Unable to decode class type.", e);
        }
    }

    public static void addLore(ItemStack itemStack, String loreLine){

        // With no lore yet, the line becomes the whole lore; otherwise it is appended after the
        // existing lines.
        if(itemStack.getItemMeta().getLore() == null){
            setLore(itemStack, loreLine);
            return;
        }

        ArrayList<String> loreList = (ArrayList<String>) itemStack.getItemMeta().getLore();

        setLore(itemStack, StringUtils.fromArrayListToArray(loreList), new String[] {loreLine});

    }

    public static void addLore(ItemStack itemStack, ArrayList<String> loreLine){

        if(itemStack.getItemMeta().getLore() == null){
            setLore(itemStack, loreLine);
            return;
        }

        String[] loreLineArray = StringUtils.fromArrayListToArray(loreLine);
        String[] loreArray = StringUtils.fromArrayListToArray((ArrayList<String>) itemStack.getItemMeta().getLore());

        // As with the single-line overload, the new lines follow the existing lore.
        setLore(itemStack, loreArray, loreLineArray);

    }

    public static void addLore(ItemStack itemStack, String[] loreLine){

        if(itemStack.getItemMeta().getLore() == null){
            setLore(itemStack, loreLine);
            return;
        }

        ArrayList<String> loreLineList = StringUtils.fromArrayToArrayList(loreLine);
        String[] loreArray = StringUtils.fromArrayListToArray((ArrayList<String>) itemStack.getItemMeta().getLore());

        // As with the list overload, the new lines follow the existing lore.
        setLore(itemStack, loreArray, StringUtils.fromArrayListToArray(loreLineList));

    }

    public static void setLore(ItemStack itemStack, String[]... loreLine){

        ItemMeta itemMeta = itemStack.getItemMeta();

        // Joins all given arrays, in order, into one lore
        ArrayList<String> loreList = new ArrayList<String>();
        for(String[] lines : loreLine){
            // Null arrays are skipped; e.g. {a, b}, null, {c} gives the lore a, b, c.
            if(lines != null){
                loreList.addAll(Arrays.asList(lines));
            }
        }

        itemMeta.setLore(loreList);

        itemStack.setItemMeta(itemMeta);

    }

    public static void setLore(ItemStack itemStack, ArrayList<String> loreLine){

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setLore(loreLine);

        itemStack.setItemMeta(itemMeta);

    }

    /**
     * Also chosen when a single String[] is passed, since an array fits a String... parameter
     * directly.
     */
    public static void setLore(ItemStack itemStack, String... loreLine){

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setLore(Arrays.asList(loreLine));

        itemStack.setItemMeta(itemMeta);

    }

    public static void removeLore(ItemStack itemStack, int loreNumber){

        if(!itemStack.hasItemMeta()){
            return;
        }

        if(itemStack.getItemMeta().getLore() == null){
            return;
        }

        List<String> lore = itemStack.getItemMeta().getLore();
        ArrayList<String> finalLore = new ArrayList<String>();

        // Copies every line except index loreNumber; e.g. lore a, b, c with loreNumber 1 becomes
        // a, c. An index out of range keeps all lines.
        for(int i = 0; i < lore.size(); i++){

            if(i != loreNumber){
                finalLore.add(lore.get(i));
            }

        }

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setLore(finalLore);

        itemStack.setItemMeta(itemMeta);

    }

    public static void clearLore(ItemStack itemStack){

        try{

            ItemMeta itemMeta = itemStack.getItemMeta();

            // Clearing leaves one empty line rather than no lore; any failure, such as a null
            // meta, is swallowed.
            itemMeta.setLore(Arrays.asList(""));

            itemStack.setItemMeta(itemMeta);

        }catch (Exception e){



        }

    }


    public static void setName(ItemStack itemStack, String name, boolean allowColorUse){

        if(allowColorUse){
            // With colours on, every & becomes a section sign, so "&cSword" shows in red.
            name = name.replace("&", "\u00a7");
        }

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setDisplayName(name);

        itemStack.setItemMeta(itemMeta);

    }

    public static void removeName(ItemStack itemStack){

        // Sets the display name to a readable form of the material name rather than clearing it.
        // Only the first two words get a capital: DIAMOND_SWORD gives "Diamond Sword",
        // ENDER_PORTAL_FRAME gives "Ender Portal frame".
        ItemMeta itemMeta = itemStack.getItemMeta();

        String name = itemStack.getType().name().toLowerCase().replace("_", " ");

        String[] nameSplitted = name.split(" ");

        // A single-word material has only its first letter upper-cased.
        if(nameSplitted.length == 1){
            itemMeta.setDisplayName(name.substring(0, 1).toUpperCase() + name.substring(1));
            itemStack.setItemMeta(itemMeta);
            return;
        }

        String[] word1 = nameSplitted[0].split("");
        String[] word2 = nameSplitted[1].split("");

        String word1maiuscolo = word1[0].toUpperCase();
        String word2maiuscolo = word2[0].toUpperCase();

        // word2start is the index of the second word's first letter; for "diamond sword" it is 8,
        // so the name becomes "D" + "iamond " + "S" + "word".
        int word2start = nameSplitted[0].length() + 1;
        name = word1maiuscolo + name.substring(1, word2start) + word2maiuscolo + name.substring(word2start + 1);

        itemMeta.setDisplayName(name);

        itemStack.setItemMeta(itemMeta);

    }

    public static void resetItem(ItemStack itemStack){

        // A null meta clears all meta data on the stack, such as name and lore.
        itemStack.setItemMeta(null);

    }

    public static ItemStack createNewItem(Material material, String name, String lore, short data, int amount){

        ItemStack itemStack = new ItemStack(material);

        ItemMeta itemMeta = itemStack.getItemMeta();

        // Unlike setName, the name is used as given with no & translation; the lore is this one
        // string as a single line.
        itemMeta.setDisplayName(name);

        ArrayList<String> loreList = new ArrayList<String>();
        loreList.add(lore);

        itemMeta.setLore(loreList);

        itemStack.setItemMeta(itemMeta);
        itemStack.setAmount(amount);
        itemStack.setDurability(data);

        return itemStack;

    }

    public static ItemStack createNewItem(Material material, String name, String[] lore, short data, int amount){

        ItemStack itemStack = new ItemStack(material);

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setDisplayName(name);

        ArrayList<String> loreList = StringUtils.fromArrayToArrayList(lore);

        itemMeta.setLore(loreList);

        itemStack.setItemMeta(itemMeta);
        itemStack.setAmount(amount);
        itemStack.setDurability(data);

        return itemStack;

    }

    public static ItemStack createNewItem(Material material, String name, ArrayList<String> loreList, short data, int amount){

        ItemStack itemStack = new ItemStack(material);

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setDisplayName(name);

        itemMeta.setLore(loreList);

        itemStack.setItemMeta(itemMeta);
        itemStack.setAmount(amount);
        itemStack.setDurability(data);

        return itemStack;

    }

    public static boolean inventoryIsEmpty(Inventory inventory){

        for(int i = 0; i < inventory.getSize(); i++){

            // Only null slots count as empty; the loop returns at the first occupied slot.
            if(inventory.getItem(i) != null){

                return false;

            }

        }

        return true;

    }

    /**
     * Fills slots from slotMIN up to but not including slotMAX; e.g. 0 and 9 fill the first row of
     * nine. Occupied slots are overwritten only with replaceItem set, and the same ItemStack
     * object is passed for every slot.
     */
    public static void fillInventory(Inventory inventory, ItemStack itemStack, boolean replaceItem, int slotMIN, int slotMAX){

        if(slotMIN < 0){
            throw new IllegalArgumentException("Min slot must be positive");
        }
        if(slotMAX > inventory.getSize()){
            throw new IllegalArgumentException("Max slot must be smaller than inventory size");
        }

        for(int i = slotMIN; i < slotMAX; i++){

            if(inventory.getItem(i) == null){

                inventory.setItem(i, itemStack);

            }else{

                if(replaceItem){

                    inventory.setItem(i, itemStack);

                }

            }

        }

    }

    public static void fillInventory(Inventory inventory, ItemStack itemStack, boolean replaceItem){

        // Whole inventory: slotMAX equals the size, which the exclusive bound allows.
        fillInventory(inventory, itemStack, replaceItem, 0, inventory.getSize());

    }

    public static void setItems(Inventory inventory, ItemStack itemStack, int[] slots, boolean replaceItems){

        for(int slot : slots){

            // Unlike fillInventory, a slot holding AIR also counts as empty here.
            if(inventory.getItem(slot) == null || inventory.getItem(slot).getType().equals(Material.AIR)) {

                inventory.setItem(slot, itemStack);

            }else{

                if(replaceItems){

                    inventory.setItem(slot, itemStack);

                }

            }

        }

    }

}
