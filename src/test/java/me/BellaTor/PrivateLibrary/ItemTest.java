/*
 * Tests ItemConstructor and ItemUtils through assertions on the resulting items and inventories.
 * The tests cover the builder chain, round trips of inventories through text, editing lore and
 * names, creating new items, and filling inventory slots. The types helper reduces an inventory to
 * one material per slot, so a whole layout can be compared in one assertion.
 */
package me.BellaTor.PrivateLibrary;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.BellaTor.PrivateLibrary.Item.ItemConstructor;
import me.BellaTor.PrivateLibrary.Item.ItemUtils;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class ItemTest extends ServerTest {
	
	/**
	 * Maps each slot to its material and keeps null for an empty slot, so the list always has
	 * inventory.getSize entries.
	 */
	private static List<Material> types(Inventory inventory) {
		List<Material> types = new ArrayList<Material>();
		for(int i = 0; i < inventory.getSize(); i++) {
			types.add(inventory.getItem(i) == null ? null : inventory.getItem(i).getType());
		}
		return types;
	}
	
	@Test
	public void builderSetsEachPart() {
		// The sword also gets a wool colour and a skull owner, yet its durability is still
		// expected to be 5, so those calls must not change a non-wool item's data.
		ItemStack sword = new ItemConstructor(Material.DIAMOND_SWORD).setDurability((short) 5).setInfinityUse(true)
				.setEnchant(Enchantment.DURABILITY, 10).setLore("a", "b").setName("&bSword").setWoolColor(DyeColor.RED)
				.setSkullOwner("Steve").build();
		ItemMeta meta = sword.getItemMeta();
		assertEquals(5, sword.getDurability());
		assertTrue(meta.spigot().isUnbreakable());
		assertEquals(10, sword.getEnchantmentLevel(Enchantment.DURABILITY));
		assertEquals(Arrays.asList("a", "b"), meta.getLore());
		assertEquals("§bSword", meta.getDisplayName());
		SkullMeta skull = (SkullMeta) new ItemConstructor(Material.SKULL_ITEM).setSkullOwner("Steve").build().getItemMeta();
		assertEquals("Steve", skull.getOwner());
		ItemStack helmet = new ItemConstructor(Material.LEATHER_HELMET).setLeatherArmorColor(Color.RED).build();
		assertSame(Color.RED, ((LeatherArmorMeta) helmet.getItemMeta()).getColor());
		// Red wool is expected to carry durability 14, the wool data value that setWoolColor
		// writes.
		assertEquals(14, new ItemConstructor(Material.WOOL).setWoolColor(DyeColor.RED).build().getDurability());
	}
	
	@Test
	public void inventoriesComeBackFromText() throws Exception {
		Inventory chest = server.createInventory(null, 18);
		chest.setItem(0, new ItemConstructor(Material.DIAMOND_SWORD).setName("Blade").build());
		chest.setItem(17, new ItemStack(Material.STONE, 64));
		// The chest is turned into text and rebuilt. Saving the rebuilt chest must give identical
		// text, so the round trip keeps the name and the 64-stone stack.
		String text = ItemUtils.saveInventoryToFile(chest, false);
		Inventory back = ItemUtils.getInventoryFromFile(text, false);
		assertEquals("Blade", back.getItem(0).getItemMeta().getDisplayName());
		assertEquals(text, ItemUtils.saveInventoryToFile(back, false));
		player.getInventory().setItem(8, new ItemStack(Material.DIRT));
		player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		// With true, the player's inventory is expected back as 45 slots, with hotbar slot 8 in
		// place and the helmet at armor slot 39.
		Inventory saved = ItemUtils.getInventoryFromFile(ItemUtils.saveInventoryToFile(player.getInventory(), true), true);
		assertEquals(45, saved.getSize());
		assertEquals(Material.DIRT, saved.getItem(8).getType());
		assertEquals(Material.LEATHER_HELMET, saved.getItem(39).getType());
	}
	
	@Test
	public void loreAndNames() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemUtils.addLore(item, "a");
		ItemUtils.addLore(item, "b");
		ItemUtils.addLore(item, new ArrayList<String>(Arrays.asList("c", "d")));
		ItemUtils.addLore(item, new String[] {"e"});
		// All addLore overloads append in call order: single strings, then the list, then the
		// array, giving a to e.
		assertEquals(Arrays.asList("a", "b", "c", "d", "e"), item.getItemMeta().getLore());
		// The index is zero-based, so 1 removes "b".
		ItemUtils.removeLore(item, 1);
		assertEquals(Arrays.asList("a", "c", "d", "e"), item.getItemMeta().getLore());
		ItemUtils.clearLore(item);
		// clearLore is expected to leave one empty line rather than a null lore.
		assertEquals(Arrays.asList(""), item.getItemMeta().getLore());
		// The null array among the varargs is skipped, and the non-null arrays are joined in order
		// into x, y.
		ItemUtils.setLore(item, new String[] {"x"}, null, new String[] {"y"});
		assertEquals(Arrays.asList("x", "y"), item.getItemMeta().getLore());
		ItemUtils.setLore(item, new ArrayList<String>(Arrays.asList("z")));
		assertEquals(Arrays.asList("z"), item.getItemMeta().getLore());
		ItemUtils.setLore(item, "p", "q");
		ItemUtils.setName(item, "&cRed", true);
		assertEquals("§cRed", item.getItemMeta().getDisplayName());
		ItemUtils.removeName(item);
		// removeName is expected to bring back the material's readable name, here Diamond Sword,
		// even for stone, which never had a custom name.
		assertEquals("Diamond Sword", item.getItemMeta().getDisplayName());
		ItemStack stone = new ItemStack(Material.STONE);
		ItemUtils.removeName(stone);
		assertEquals("Stone", stone.getItemMeta().getDisplayName());
		// resetItem differs from removeName: it is expected to leave both the display name and the
		// lore null.
		ItemUtils.resetItem(item);
		assertNull(item.getItemMeta().getDisplayName());
		assertNull(item.getItemMeta().getLore());
	}
	
	@Test
	public void newItemsCarryNameLoreDataAndAmount() {
		// The arguments are material, name, lore, data value and amount, and the lore may be a
		// string, an array or a list.
		ItemStack one = ItemUtils.createNewItem(Material.WOOL, "One", "l", (short) 14, 3);
		ItemStack two = ItemUtils.createNewItem(Material.WOOL, "Two", new String[] {"l", "m"}, (short) 1, 2);
		ItemStack three = ItemUtils.createNewItem(Material.STONE, "Three", new ArrayList<String>(Arrays.asList("n")), (short) 0, 5);
		assertEquals("One", one.getItemMeta().getDisplayName());
		assertEquals(14, one.getDurability());
		assertEquals(3, one.getAmount());
		assertEquals(Arrays.asList("l", "m"), two.getItemMeta().getLore());
		assertEquals(Arrays.asList("n"), three.getItemMeta().getLore());
		assertEquals(5, three.getAmount());
	}
	
	@Test
	public void fillingInventories() {
		final Inventory chest = server.createInventory(null, 9);
		final ItemStack stone = new ItemStack(Material.STONE), dirt = new ItemStack(Material.DIRT);
		assertTrue(ItemUtils.inventoryIsEmpty(chest));
		// Trace with the final layout: the range is start-inclusive and end-exclusive, so stone
		// fills slots 0 to 7. false fills only empty slots, so the next call puts dirt only in
		// slot 8, and setItems with false changes nothing. The true calls overwrite slot 0 and
		// then slot 1, which gives d,d,s,s,s,s,s,s,d.
		ItemUtils.fillInventory(chest, stone, false, 0, 8);
		assertFalse(ItemUtils.inventoryIsEmpty(chest));
		ItemUtils.fillInventory(chest, dirt, false);
		ItemUtils.setItems(chest, dirt, new int[] {0, 1}, false);
		ItemUtils.setItems(chest, dirt, new int[] {0}, true);
		ItemUtils.fillInventory(chest, dirt, true, 1, 2);
		Material s = Material.STONE, d = Material.DIRT;
		assertEquals(Arrays.asList(d, d, s, s, s, s, s, s, d), types(chest));
		// A start below zero and an end past the size of 9 are both rejected.
		assertThrows(IllegalArgumentException.class, () -> ItemUtils.fillInventory(chest, stone, true, -1, 3));
		assertThrows(IllegalArgumentException.class, () -> ItemUtils.fillInventory(chest, stone, true, 0, 10));
	}
}
