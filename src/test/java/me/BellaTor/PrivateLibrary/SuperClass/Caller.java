package me.BellaTor.PrivateLibrary.SuperClass;

import org.bukkit.Bukkit;

/**
 * The tests' caller plug-in, loaded from the plugin.yml of the test resources.
 */
public class Caller extends Plugin {
	
	@Override
	public void disablePlugin() {
		Bukkit.getPluginManager().disablePlugin(this);
	}
	
	@Override
	public void enablePlugin() {
	}
}
