package me.BellaTor.PrivateLibrary;

import java.lang.reflect.Field;
import java.util.ArrayList;

import me.BellaTor.PrivateLibrary.Variables.LagUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. The static instance is set in onEnable, and other helpers reach the plugin
 * through getMainUtils, for example PlayerUtils.switchInv for scheduling.
 */
public class MainUtils extends JavaPlugin{
	
	private static MainUtils main;
	
	private LagUtils lag;
	
	@Override
	public void onEnable() {
		long now = System.currentTimeMillis();
		//Register the plugin
		main = this;
		
		// Must exist before the repeating task is scheduled. The task runs on the main thread
		// every tick, after a 100-tick delay (about 5 s at 20 TPS).
		lag = new LagUtils();
		
		getLogger().info("========================");
		getLogger().info("Plugin developed by: ExampleDev");
		getLogger().info("Version: " + this.getDescription().getVersion());
		getLogger().info("Server version: " + Bukkit.getServer().getVersion());
		getLogger().info("Starting TPS checker...");
					  /*Plugin  Run the lag utils  Wait 5 seconds   Before run check again tps after 1 tick*/
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, lag, 100, 1);
		getLogger().info("TPS checker enabled");
		getLogger().info("List of plugins which using PrivateLibrary:");
		getLogger().info("- RealControl");
		getLogger().info("Plugin loaded successfully in " + (System.currentTimeMillis()-now) + "ms");
		getLogger().info("========================");
	}
	
	public LagUtils getLag() {
		return lag;
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static MainUtils getMainUtils() {
		return main;
	}
	
	/**
	 * Get the server version
	 */
	public static String getServerVersion() {
		// CraftBukkit's package is org.bukkit.craftbukkit.<version>, so index 3 is the version
		// segment, e.g. "v1_8_R3".
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}
	
	/**
	 * Parse an array in arraylist
	 */
	public static ArrayList<?> fromArrayToArrayList(Object[] objects) {
		ArrayList<Object> arrayList = new ArrayList<Object>();
		
		for(int i = 0;i < objects.length ;i++) {
			arrayList.add(objects[i]);
		}
		return arrayList;
	}
	
	/**
	 * Parse an arraylist in array
	 */
	public static Object[] fromArrayListToArray(ArrayList<Object> arrayList) {
		return arrayList.toArray(new Object[0]);
	}
	
	/**
	 * Set a private field in a class
	 * @param Class
	 * @param Instance of class
	 * @param Private field name
	 * @param What value do u want set?
	 */
	public static void setPrivateField(Class clazz,Object instance,String privatefield,Object value) {
        try {
            // getDeclaredField searches only this class, not superclasses. Any failure is printed,
            // not thrown, so the caller cannot tell the value was not set.
            Field f = clazz.getDeclaredField(privatefield);
            f.setAccessible(true);
            f.set(instance, value);
            f.setAccessible(false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
