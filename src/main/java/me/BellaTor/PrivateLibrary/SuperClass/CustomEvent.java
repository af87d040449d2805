/*
 * Base for Bukkit listeners: the constructor rejects a null plugin, and registerEvent registers
 * this instance's handler methods with the plugin manager under that plugin.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public abstract class CustomEvent implements Listener {

    org.bukkit.plugin.Plugin plugin;

    public CustomEvent(org.bukkit.plugin.Plugin plugin){
        if(plugin == null){
            throw new NullPointerException("Plugin cannot be null");
        }
        this.plugin = plugin;
    }

    public void registerEvent(){
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

}
