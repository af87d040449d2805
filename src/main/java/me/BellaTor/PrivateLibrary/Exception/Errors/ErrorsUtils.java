/*
 * Reports a plugin message and can then disable the plugin. The Level overload logs at INFO,
 * WARNING or SEVERE through the plugin's logger; any other level neither logs nor disables. The
 * prefix overload prints to the console instead.
 */
package me.BellaTor.PrivateLibrary.Exception.Errors;

import me.BellaTor.PrivateLibrary.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class ErrorsUtils {
	
	
	public static void sendErrors(Plugin plugin, Level level, String msg, boolean disablePlugin){
		
		if(level.equals(Level.INFO)){
			
			plugin.getLogger().info(msg);
			
			if(disablePlugin){
				
				Bukkit.getPluginManager().disablePlugin(plugin);
				
			}
			
		}
		
		if(level.equals(Level.WARNING)){
			
			plugin.getLogger().warning(msg);
			
			if(disablePlugin){
				
				Bukkit.getPluginManager().disablePlugin(plugin);
				
			}
			
		}
		
		if(level.equals(Level.SEVERE)){
			
			plugin.getLogger().severe(msg);
			
			if(disablePlugin){
				
				Bukkit.getPluginManager().disablePlugin(plugin);
				
			}
			
		}
		
	}
	
	public static void sendErrors(Plugin plugin, String prefix, String msg, boolean disablePlugin){
		
		// The prefix is stored on the shared CUSTOM_PREFIX constant, then read back to build the
		// console line.
		Level.CUSTOM_PREFIX.setMessage(prefix);
		
		Bukkit.getConsoleSender().sendMessage(Level.CUSTOM_PREFIX.getMessage() + " " + msg);
		
		if(disablePlugin){
			
			Bukkit.getPluginManager().disablePlugin(plugin);
			
		}
		
	}

}
