package me.BellaTor.PrivateLibrary.EntityUtils;

import net.minecraft.server.v1_8_R3.EntityInsentient;

import me.BellaTor.PrivateLibrary.PositionUtils.LocationUtils;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Static helpers built on the v1_8_R3 CraftEntity and NMS classes, so they only work on that
 * server build.
 */
public class EntityUtils {
	
	/**
	 * Spawn an entity
	 */
	public static void spawn(EntityType entityType,Location location) {
		// Throws ClassCastException if the spawned entity is not a LivingEntity.
		LivingEntity pet = (LivingEntity) location.getWorld().spawnEntity(location, entityType);
		pet.setPassenger(null);
	}
	
	/**
	 * Verify if an entity is valid
	 */
	public static boolean isValidEntity(String entity) {
		try {
			// Upper-cased so "zombie" matches ZOMBIE. A null name throws inside the try and yields
			// false.
			EntityType.valueOf(entity.toUpperCase());
			return true;
		}catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Spawn an entity
	 */
	public static void spawn(String entityString,Location location) {
		if(isValidEntity(entityString)) {
			// The name check passes for any EntityType, so non-living types still fail on the
			// cast.
			LivingEntity pet = (LivingEntity) location.getWorld().spawnEntity(location, EntityType.valueOf(entityString.toUpperCase()));
			pet.setPassenger(null);
		}
	}
	
	/**
	 * Spawn an entity and return it
	 */
	public static LivingEntity getNewEntity(EntityType type,Location location) {
		return (LivingEntity) location.getWorld().spawnEntity(location, type);
	}
	
	/**
	 * Despawn an entity
	 */
	public static void despawn(LivingEntity entity) {
		entity.remove();
	}
	
	/**
	 * Walk to a location
	 */
	public static void walkTo(Plugin plugin,LivingEntity entity,Location location,float speed) {
		// The path is re-issued every tick, starting after 1 tick. The entity must be backed by an
		// EntityInsentient, or every run throws ClassCastException.
		BukkitRunnable runnable = new BukkitRunnable() {

			@Override
			public void run() {
				// Stops once the entity stands in the target's block or is gone.
				if(!entity.isValid() || LocationUtils.isSameLocation(entity.getLocation(), location)) {
					cancel();
					return;
				}
				((EntityInsentient)((CraftEntity)entity).getHandle()).getNavigation().a(location.getX(), location.getY(), location.getZ(), speed);
				
			}
			
		};
		runnable.runTaskTimer(plugin, 1, 1);
	}
	
	/**
	 * Walk to a location
	 * @param Plugin
	 * @param Entity
	 * @param Location
	 * @param Speed
	 * @param How long wait to start
	 * @param Update pet data
	 */
	public static void walkTo(Plugin plugin,LivingEntity entity,Location location,float speed,long wait,long update) {
		BukkitRunnable runnable = new BukkitRunnable() {

			@Override
			public void run() {
				// Stops once the entity stands in the target's block or is gone.
				if(!entity.isValid() || LocationUtils.isSameLocation(entity.getLocation(), location)) {
					cancel();
					return;
				}
				((EntityInsentient)((CraftEntity)entity).getHandle()).getNavigation().a(location.getX(), location.getY(), location.getZ(), speed);
				
			}
			
		};
		// wait and update are in ticks; 20 ticks is 1 s at full TPS.
		runnable.runTaskTimer(plugin, wait, update);
	}
	
	/**
	 * Follow a player
	 */
	public static void follow(Plugin plugin,LivingEntity entity,Player player,float speed) {
		// The player's location is read on every run, so the path tracks the player as they move.
		BukkitRunnable runnable = new BukkitRunnable() {

			@Override
			public void run() {
				// Stops once the entity is gone or the player has left.
				if(!entity.isValid() || !player.isOnline()) {
					cancel();
					return;
				}
				((EntityInsentient)((CraftEntity)entity).getHandle()).getNavigation().a(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ(), speed);
				
			}
			
		};
		runnable.runTaskTimer(plugin, 1, 1);
	}
	
	/**
	 * Follow a player Running a BukkitRunnable
	 * @param Plugin
	 * @param Entity
	 * @param Player wich the entity will follow
	 * @param Entity Speed
	 * @param When start following the player
	 * @param Update the task
	 */
	public static void follow(Plugin plugin,LivingEntity entity,Player player,float speed,long wait,long update) {
		BukkitRunnable runnable = new BukkitRunnable() {

			@Override
			public void run() {
				// Stops once the entity is gone or the player has left.
				if(!entity.isValid() || !player.isOnline()) {
					cancel();
					return;
				}
				((EntityInsentient)((CraftEntity)entity).getHandle()).getNavigation().a(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ(), speed);
				
			}
			
		};
		runnable.runTaskTimer(plugin, wait, update);
	}
}
