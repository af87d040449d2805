// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

/** The server's plug-in, which JavaPlugin extends. PluginManager.loadPlugin sets it up. */
public abstract class Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader loader;
    private boolean enabled;
    final Map<String, PluginCommand> commands = new HashMap<>();

    void init(PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.loader = loader;
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Map<String, Object> yml = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
            Object aliases = yml.get("aliases");
            List<String> list = new ArrayList<>();
            if (aliases instanceof List) for (Object alias : (List<?>) aliases) list.add(alias.toString());
            else if (aliases != null) list.add(aliases.toString());
            Object usage = yml.get("usage");
            commands.put(entry.getKey(), new PluginCommand(entry.getKey(), usage == null ? "/<command>" : usage.toString(), list));
        }
    }

    void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        // Returns the JDK logger named after the plug-in, with none of Bukkit's plug-in name
        // prefix on its records.
        return Logger.getLogger(getName());
    }

    /** The command of this name in plugin.yml, null when there is none. */
    public PluginCommand getCommand(String name) {
        // Exact name only, where Bukkit lowercases the name and also tries it with the plug-in's
        // name as prefix.
        return commands.get(name);
    }

    /** The resource in the plug-in's jar or folder, null when there is none. */
    public InputStream getResource(String name) {
        try {
            URL resource = loader.findResource(name);
            return resource == null ? null : resource.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the resource out of the plug-in's jar or folder into the data folder. */
    public void saveResource(String name, boolean replace) {
        // Names with backslashes are used as given, where Bukkit first turns each backslash into a
        // slash.
        URL resource = loader.findResource(name);
        if (resource == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
        File out = new File(dataFolder, name);
        if (out.exists() && !replace) {
            getLogger().warning("Could not save " + out.getName() + " to " + out + " because it already exists.");
            return;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            getLogger().severe("Could not save " + out.getName() + " to " + out + ": " + e);
        }
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
