/*
 * Tests PlayerUtils against joined players whose received lists record every message, effect and
 * packet they are sent. It covers messages filtered by permission, with flags for ops and colour
 * codes, visibility between players, armor, scoreboard, rotation, delayed inventory switching, and
 * particles and packets sent to one player or to the whole server.
 */
package me.BellaTor.PrivateLibrary;

import static org.junit.Assert.*;

import java.util.Arrays;

import me.BellaTor.PrivateLibrary.EntityUtils.PlayerUtils;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PlayerTest extends ServerTest {
	
	@Test
	public void messagesByPermission() {
		CraftPlayer op = server.addPlayer("Alex");
		op.setOp(true);
		// Only the first player holds news.read. The op gets a message only when the ops flag (the
		// third argument, or the last one for components) is true.
		player.addAttachment(caller, "news.read", true);
		// The fourth argument true translates & codes, so "&aone" arrives as "§aone", while "two"
		// is sent with false and arrives unchanged.
		PlayerUtils.sendMessageWithPermission("&aone", "news.read", false, true);
		PlayerUtils.sendMessageWithPermission("two", "news.read", true, false);
		PlayerUtils.sendTextComponentWithPermission(new TextComponent("three"), "news.read", false);
		// The two components are expected to arrive as the single message "four".
		PlayerUtils.sendMultipleTextCompomentWithPermission(new TextComponent[] {new TextComponent("fo"), new TextComponent("ur")}, "news.read", true);
		// One of the listed permissions is enough to receive the message, since the player has
		// news.read but not none.
		PlayerUtils.sendMessageWithMultiplePermissions(new String[] {"none", "news.read"}, "five");
		assertEquals(Arrays.asList("§aone", "two", "three", "four", "five"), player.received);
		assertEquals(Arrays.asList("two", "four"), op.received);
		assertTrue(PlayerUtils.hasPermissions(player, new String[] {"none", "news.read"}));
		// Being op does not count as holding a permission here, so hasPermissions needs an
		// explicit grant.
		assertFalse(PlayerUtils.hasPermissions(op, new String[] {"news.read"}));
	}
	
	@Test
	public void visibility() {
		CraftPlayer other = server.addPlayer("Alex");
		PlayerUtils.hideTargetPlayerToEverybody(player);
		assertFalse(other.canSee(player));
		// Hiding a player from everybody leaves that player able to see itself.
		assertTrue(player.canSee(player));
		PlayerUtils.showTargetPlayerToEverybody(player);
		assertTrue(other.canSee(player));
		PlayerUtils.hideTargetPlayerToAnotherPlayer(other, player);
		assertFalse(other.canSee(player));
		PlayerUtils.showTargetPlayerToAnotherPlayer(other, player);
		assertTrue(other.canSee(player));
		PlayerUtils.setInvisible(player, true);
		assertTrue(PlayerUtils.isInvisible(player));
	}
	
	@Test
	public void changingAPlayer() {
		player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		player.getInventory().setBoots(new ItemStack(Material.STONE));
		// All four armor slots, 36 to 39, are expected to hold AIR items afterwards, not null,
		// which is why getType is safe in the loop.
		PlayerUtils.removeArmor(player);
		for(int slot = 36; slot < 40; slot++) {
			assertEquals(Material.AIR, player.getInventory().getItem(slot).getType());
		}
		PlayerUtils.removeScoreboard(player);
		// After removeScoreboard the player still has a scoreboard, so it is expected to be
		// replaced rather than set to null.
		assertNotNull(player.getScoreboard());
		player.setSprinting(true);
		// Only the rotation changes: x stays at 0.5 and sprinting is still on, so position and
		// state are kept.
		PlayerUtils.setPitch(player, 30);
		PlayerUtils.setYaw(player, 90);
		Location location = player.getLocation();
		assertEquals(30, location.getPitch(), 0);
		assertEquals(90, location.getYaw(), 0);
		assertEquals(0.5, location.getX(), 0);
		assertTrue(player.isSprinting());
		Inventory chest = server.createInventory(null, 9);
		// The switch is deferred: nothing is open right after the call, and the chest is open
		// after three ticks.
		PlayerUtils.switchInv(player, chest);
		assertNull(player.getOpenInventory());
		tick(3);
		assertSame(chest, player.getOpenInventory());
	}
	
	@Test
	public void particlesAndPackets() {
		CraftPlayer other = server.addPlayer("Alex");
		Location here = player.getLocation();
		PlayerUtils.sendParticles(player, here, Effect.SMOKE);
		PlayerUtils.sendMultipleParticles(player, here, Effect.SMOKE, 2);
		PlayerUtils.sendServerParticles(here, Effect.MOBSPAWNER_FLAMES);
		PlayerUtils.sendMultipleServerParticles(here, Effect.MOBSPAWNER_FLAMES, 2);
		Effect smoke = Effect.SMOKE, flames = Effect.MOBSPAWNER_FLAMES;
		// The player gets smoke three times (one single and two multiple) plus every server-wide
		// flame, while the other player gets only the three flames.
		assertEquals(Arrays.asList(smoke, smoke, smoke, flames, flames, flames), player.received);
		assertEquals(Arrays.asList(flames, flames, flames), other.received);
		other.received.clear();
		// Two anonymous packets give two distinct identities, so the order of the received lists
		// can be checked.
		Packet one = new Packet() {}, two = new Packet() {};
		PlayerUtils.sendPacket(other, one);
		PlayerUtils.sendMultiplePackets(other, new Packet[] {two});
		PlayerUtils.sendServerPacket(one);
		PlayerUtils.sendMultipleServerPackets(new Packet[] {one, two});
		assertEquals(Arrays.asList(one, two, one, one, two), other.received);
		// The player's first six entries are the effects above, so the server-wide packets one,
		// one, two start at index 6.
		assertEquals(Arrays.asList(one, one, two), player.received.subList(6, 9));
	}
}
