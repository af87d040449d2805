/*
 * Tests LocationUtils and EntityUtils in the default world, and PlayerUtils' checks of where a
 * player stands. The flat ground of that world has grass at y 3. The tests cover finding a safe
 * spot above a column, comparing locations by block, random locations within bounds, spawning by
 * type or name, walking and following driven by ticks, despawning, and reading the ground under
 * the player.
 */
package me.BellaTor.PrivateLibrary;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import me.BellaTor.PrivateLibrary.EntityUtils.EntityUtils;
import me.BellaTor.PrivateLibrary.EntityUtils.PlayerUtils;
import me.BellaTor.PrivateLibrary.PositionUtils.LocationUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class WorldTest extends ServerTest {
	
	@Test
	public void locations() {
		// With stone at y 4 in column x -1, the safe spot dropped from y 70 lands at y 5. The
		// column at x 0 has only the ground at y 3 and gives y 4.
		world.getBlockAt(-1, 4, 0).setType(Material.STONE);
		Location safe = LocationUtils.getSafetyLocation(new Location(world, -0.5, 70, 0.5));
		assertEquals(-1, safe.getBlockX());
		assertEquals(5, safe.getBlockY());
		assertEquals(4, LocationUtils.getSafetyLocation(new Location(world, 0.5, 70, 0.5)).getBlockY());
		// Comparison is by block: 1.2 and 1.8 are both block 1. 0.9 and -0.9 fall in blocks 0 and
		// -1, because block coordinates round down.
		assertTrue(LocationUtils.isSameLocation(new Location(world, 1.2, 4, 0.9), new Location(world, 1.8, 4.5, 0.1)));
		assertFalse(LocationUtils.isSameLocation(new Location(world, 0.9, 4, 0), new Location(world, -0.9, 4, 0)));
		Set<Double> xs = new HashSet<Double>();
		for(int i = 0; i < 100; i++) {
			// The bounds come in x, y, z pairs with both ends included and whole-number results,
			// so 100 draws are expected to produce both 0 and 1 for x.
			Location random = LocationUtils.generateRandomLocation(world, 0, 1, 10, 10, -3, -3);
			xs.add(random.getX());
			assertEquals(10, random.getY(), 0);
			assertEquals(-3, random.getZ(), 0);
		}
		assertEquals(new HashSet<Double>(java.util.Arrays.asList(0.0, 1.0)), xs);
		Location any = LocationUtils.generateRandomLocation();
		assertSame(world, any.getWorld());
		assertTrue(Math.abs(any.getX()) <= 49 * 119);
		assertEquals(0, LocationUtils.generateRandomLocation(world).getY() % 6, 0);
	}
	
	@Test
	public void entitiesSpawnWalkFollowAndDespawn() {
		Location start = new Location(world, 0, 4, 0), target = new Location(world, 10, 4, 0);
		EntityUtils.spawn(EntityType.PIG, start);
		EntityUtils.spawn("zombie", start);
		EntityUtils.spawn("dragonfly", start);
		// The unknown name dragonfly spawns nothing, so only the pig and the zombie exist.
		assertEquals(2, world.getEntities().size());
		assertFalse(EntityUtils.isValidEntity("dragonfly"));
		LivingEntity[] zombies = new LivingEntity[4];
		for(int i = 0; i < 4; i++) {
			zombies[i] = EntityUtils.getNewEntity(EntityType.ZOMBIE, start);
		}
		// The pending task count is taken before walkTo and follow schedule their tasks, so the
		// final check can count what is left.
		int tasks = server.getScheduler().getPendingTasks().size();
		EntityUtils.walkTo(caller, zombies[0], target, 1);
		EntityUtils.walkTo(caller, zombies[1], target, 1, 5, 2);
		EntityUtils.follow(caller, zombies[2], player, 1);
		EntityUtils.follow(caller, zombies[3], player, 1, 5, 2);
		player.teleport(new Location(world, 0, 4, 5));
		// Each step moves an entity at most speed 1 block, so 30 ticks are enough for the walkers
		// to reach x 10 and for the followers to reach the player's spot at z 5.
		tick(30);
		for(int i = 0; i < 4; i++) {
			assertEquals(i < 2 ? 10 : 0, zombies[i].getLocation().getX(), 0);
			assertEquals(i < 2 ? 0 : 5, zombies[i].getLocation().getZ(), 0);
		}
		EntityUtils.despawn(zombies[0]);
		EntityUtils.despawn(zombies[2]);
		assertFalse(world.getEntities().contains(zombies[0]));
		// Six entities existed: the pig, the first zombie and four new zombies. Two are despawned,
		// which leaves four.
		assertEquals(4, world.getEntities().size());
		tick(1);
		// walkTo stops at its target and follow once its entity is gone
		assertEquals(tasks + 1, server.getScheduler().getPendingTasks().size());
	}
	
	@Test
	public void whereAPlayerStands() throws Exception {
		player.getHandle().ping = 42;
		assertEquals(42, (int) PlayerUtils.getPing(player));
		assertTrue(PlayerUtils.isOnGround(player));
		assertTrue(PlayerUtils.isOnSolidBlock(player));
		assertTrue(PlayerUtils.isStandingOn(player, Material.GRASS));
		assertTrue(PlayerUtils.isStandingOn(player, new ItemStack(Material.GRASS)));
		assertTrue(PlayerUtils.isStandingOn(player, world.getBlockAt(5, 3, 5)));
		assertFalse(PlayerUtils.isStandingOn(player, (ItemStack) null));
		// Water under the player makes isStandingOn report WATER. isOnGround still holds, but
		// isOnSolidBlock no longer does.
		world.getBlockAt(0, 3, 0).setType(Material.WATER);
		assertEquals(Material.WATER, PlayerUtils.isStandingOn(player));
		assertTrue(PlayerUtils.isOnGround(player));
		assertFalse(PlayerUtils.isOnSolidBlock(player));
		// Seven blocks above the ground, the player is no longer on the ground.
		player.teleport(new Location(world, 0.5, 10, 0.5));
		assertFalse(PlayerUtils.isOnGround(player));
	}
}
