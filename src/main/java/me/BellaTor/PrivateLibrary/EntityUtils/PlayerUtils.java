package me.BellaTor.PrivateLibrary.EntityUtils;

import me.BellaTor.PrivateLibrary.MainUtils;

import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class PlayerUtils {
	
	/**
	 * Get the ping of a player
	 */
	public static Integer getPing(Player p) throws NoSuchMethodException, SecurityException, NoSuchFieldException {
		// ping is read straight from the NMS EntityPlayer. This body never throws the declared
		// checked exceptions.
		return ((CraftPlayer)p).getHandle().ping;
	}
	
	/**
	 * Verify if a player is on the ground
	 */
	public static boolean isOnGround(Player player) {
		Location loc = player.getLocation();
		// Checks the block below the one the feet are in. Only AIR counts as off the ground, so
		// water or tall grass underneath returns true.
		if (loc.getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.AIR)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Verify if the player is on a solid block
	 */
	public static boolean isOnSolidBlock(Player player) {
		Location loc = player.getLocation();
		// Stricter than isOnGround: liquids and non-solid blocks below return false.
		return loc.getBlock().getRelative(BlockFace.DOWN).getType().isSolid();
	}
	
	/**
	 * Verify if the player is standing on a block
	 */
	public static boolean isStandingOn(Player player,Block block) {
		Location loc = player.getLocation();
		return loc.getBlock().getRelative(BlockFace.DOWN).getType().equals(block.getType());
	}
	
	/**
	 * Verify if a player is standing on an ItemStack
	 */
	public static boolean isStandingOn(Player player,ItemStack item) {
		Location loc = player.getLocation();
		// A null item returns false instead of throwing.
		return item != null && loc.getBlock().getRelative(BlockFace.DOWN).getType().equals(item.getType());
	}
	
	/**
	 * Verify if a player is standing on a Material
	 */
	public static boolean isStandingOn(Player player,Material mat) {
		Location loc = player.getLocation();
		// new ItemStack(mat).getType() is mat itself, so this compares the block type with mat.
		return loc.getBlock().getRelative(BlockFace.DOWN).getType().equals(new ItemStack(mat).getType());
	}
	
	/**
	 * Get on what block a player is standing on
	 */
	public static Material isStandingOn(Player player) {
		Location loc = player.getLocation();
		return loc.getBlock().getRelative(BlockFace.DOWN).getType();
	}
	
	/**
	 * Send a message which permission to every player
	 * @param message
	 * @param permission
	 * @param op
	 * @param color
	 */
	public static void sendMessageWithPermission(String message,String permission,boolean op,boolean color) {
		// Turns every & into the section sign used by legacy colour codes, including an & that
		// starts no code.
		if(color) message = message.replace("&", "§");
		if(op) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				// With op true, operators get the message even without the permission. With op
				// false, only permission holders receive it.
				if(player.hasPermission(permission) || player.isOp()) {
					player.sendMessage(message);
				}
			}
		}else {
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission(permission)) {
					player.sendMessage(message);
				}
			}
		}
	}
	
	/**
	 * Send a Textcomponent to every player
	 * @param message
	 * @param permission
	 */
	public static void sendTextComponentWithPermission(TextComponent message,String permission,boolean op) {
		sendMultipleTextCompomentWithPermission(new TextComponent[]{message},permission,op);
	}
	
	/**
	 * Send a TextComponent Array to every player
	 * @param messages
	 * @param permission
	 * @param op
	 */
	public static void sendMultipleTextCompomentWithPermission(TextComponent[] messages,String permission,boolean op) {
		if(op) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission(permission) || player.isOp()) {
					player.spigot().sendMessage(messages);
				}
			}
		}else {
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission(permission)) {
					player.spigot().sendMessage(messages);
				}
			}
		}
	}
	
	/**
	 * Send a message to people with MULTIPLE permission
	 * @param permissions
	 * @param message
	 */
	public static void sendMessageWithMultiplePermissions(String[] permissions,String message) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Holding any one of the permissions is enough. An empty array sends to nobody.
			boolean hasPerms = false;
			for(String perms : permissions) {
				if(p.hasPermission(perms)) {
					hasPerms = true;
				}
			}
			
			if(hasPerms == true) {
				p.sendMessage(message);
			}
		}
	}
	
	/**
	 * Check MULTIPLE permissions
	 * @param Player
	 * @param permissions
	 * @return true : false
	 */
	public static boolean hasPermissions(Player p,String[] permissions) {
		// Returns true if at least one permission is held. An empty array returns false.
		boolean hasPerms = false;
		for(String perms : permissions) {
			if(p.hasPermission(perms)) {
				hasPerms = true;
			}
		}
		
		return hasPerms;
	}
	
	/**
	 * Show a hidden player to everybody
	 */
	public static void showTargetPlayerToEverybody(Player p) {
		for(Player players : Bukkit.getOnlinePlayers()) {
			// Skips the target by case-insensitive name, so a player is never shown or hidden from
			// themselves.
			if(!players.getName().equalsIgnoreCase(p.getName())) {
				players.showPlayer(p);
			}
		}
	}
	
	/**
	 * Hide a target player to every another players
	 */
	public static void hideTargetPlayerToEverybody(Player p) {
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(!players.getName().equalsIgnoreCase(p.getName())) {
				players.hidePlayer(p);
			}
		}
	}
	
	/**
	 * Show a player to another player
	 */
	public static void showTargetPlayerToAnotherPlayer(Player player,Player target) {
		player.showPlayer(target);
	}
	
	/**
	 * Hide a player from another player
	 */
	public static void hideTargetPlayerToAnotherPlayer(Player player,Player target) {
		player.hidePlayer(target);
	}
	
	/**
	 * Remove a player armor
	 */
	public static void removeArmor(Player player) {
		// AIR stacks clear each armour slot.
		player.getInventory().setHelmet(new ItemStack(Material.AIR));
		player.getInventory().setChestplate(new ItemStack(Material.AIR));
		player.getInventory().setLeggings(new ItemStack(Material.AIR));
		player.getInventory().setBoots(new ItemStack(Material.AIR));
	}
	
	/**
	 * Remove a player scoreboard
	 */
	public static void removeScoreboard(Player player) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A fresh board replaces the player's current one; the old board itself is left as it was.
		Scoreboard board = manager.getNewScoreboard();
		
		player.setScoreboard(board);
	}
	
	/**
	 * Set a player pitch
	 */
	public static void setPitch(Player player,float pitch) {
		Location loc = player.getLocation();
		World w = loc.getWorld();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		boolean sprint = player.isSprinting();
		
		// Only the rotation changes; world and coordinates are copied. Sprinting is saved before
		// the teleport and restored after it.
		Location teleportTo = new Location(w,x,y,z,yaw,pitch);
		
		player.teleport(teleportTo);
		player.setSprinting(sprint);
	}
	
	/**
	 * Set a player yaw
	 */
	public static void setYaw(Player player,float yaw) {
		Location loc = player.getLocation();
		World w = loc.getWorld();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float pitch = loc.getPitch();
		boolean sprint = player.isSprinting();
		
		Location teleportTo = new Location(w,x,y,z,yaw,pitch);
		
		player.teleport(teleportTo);
		player.setSprinting(sprint);
	}
	
	/**
	 * Close a player current inv and open a new one
	 */
	public static void switchInv(Player player,Inventory inv) {
		player.closeInventory();
		
		// Opens the new inventory one tick after the close. cancel() in the first run makes the
		// repeating timer fire once. Needs the plugin enabled, since getMainUtils is null before
		// that.
		BukkitRunnable runnable  = new BukkitRunnable() {
			
			@Override
			public void run() {
				player.openInventory(inv);
				cancel();
			}
		};
		
		runnable.runTaskTimer(MainUtils.getMainUtils(), 1l, 1l);
	}
	
	/**
	 * Set a player invisible
	 */
	public static void setInvisible(Player player,boolean invisible) {
		EntityPlayer p = ((CraftPlayer)player).getHandle();
		p.setInvisible(invisible);
	}
	
	/**
	 * Send particle to a player
	 */
	public static void sendParticles(Player p,Location loc,Effect effect) {
		p.playEffect(loc, effect, 51);
	}
	
	/**
	 * Send particle to every player
	 */
	public static void sendServerParticles(Location location,Effect effect) {
		location.getWorld().playEffect(location, effect, 51);
	}
	
	/**
	 * Send multiple particles to a player
	 */
	public static void sendMultipleParticles(Player p,Location loc,Effect effect,int number) {
		// A number of zero or less sends nothing.
		for(int i = 0;i < number;i++) {
			sendParticles(p,loc,effect);
		}
	}
	
	/**
	 * Send multiple particles to every player
	 */
	public static void sendMultipleServerParticles(Location location,Effect effect,int number) {
		for(int i = 0;i < number;i++) sendServerParticles(location,effect);
	}
	
	/**
	 * Verify if a player is invisible
	 */
	public static boolean isInvisible(Player player) {
		EntityPlayer p = ((CraftPlayer)player).getHandle();
		return p.isInvisible();
	}
	
	/**
	 * Send packet to a player
	 */
	public static void sendPacket(Player player, Object packet)
	{
		try {
			// Reaches the connection by reflection, through method and field names. Any failure is
			// printed and the packet is dropped, with nothing thrown to the caller.
			Object handle = player.getClass().getMethod("getHandle", new Class[0]).invoke(player, new Object[0]);
			Object playerConnection = handle.getClass().getField("playerConnection").get(handle);
			playerConnection.getClass().getMethod("sendPacket", new Class[] { getNMSClass("Packet") }).invoke(playerConnection, new Object[] {packet});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Get nms class
	 */
	public static Class<?> getNMSClass(String nmsClassString) {
		// Same version segment as MainUtils.getServerVersion. Returns null when no class of that
		// name exists for this server version.
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		try {
			return Class.forName("net.minecraft.server." + version + "." + nmsClassString);
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace(); 
		}
		return null;
	}
	
	/**
	 * Send a packet to every player
	 */
	public static void sendServerPacket(Packet packet) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			sendPacket(p, packet);
		}
	}
	
	/**
	 * Send multiple packets to a player
	 */
	public static void sendMultiplePackets(Player player,Packet[] packets) {
		for(Packet packet : packets) {
			sendPacket(player, packet);
		}
	}
	
	/**
	 * Send multiple packets to every player
	 */
	public static void sendMultipleServerPackets(Packet[] packets) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			sendMultiplePackets(p, packets);
		}
	}
}
