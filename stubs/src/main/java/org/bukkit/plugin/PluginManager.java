// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final File pluginsFolder;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commandMap = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Reads plugin.yml from the jar or folder, builds its main class and calls onLoad. Each
     * dependency must be loaded first.
     */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) throw new IllegalArgumentException(file + " holds no plugin.yml");
        PluginDescriptionFile description;
        try (InputStream in = yml.openStream()) {
            description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
        }
        for (String depend : description.getDepend()) {
            if (getPlugin(depend) == null) throw new IllegalStateException("Unknown dependency " + depend + " of " + description.getName());
        }
        Plugin plugin = (Plugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), loader);
        plugins.put(description.getName(), plugin);
        for (PluginCommand command : plugin.commands.values()) {
            commandMap.put(command.getName().toLowerCase(), command);
            for (String alias : command.getAliases()) commandMap.put(alias.toLowerCase(), command);
        }
        plugin.onLoad();
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        plugin.setEnabled(true);
    }

    /**
     * Only the enabled flag changes here, whereas Bukkit also cancels the plugin's scheduled tasks
     * and unregisters its listeners when it disables a plugin.
     */
    public void disablePlugin(Plugin plugin) {
        plugin.setEnabled(false);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** The command that this name or alias stands for, null when none does. */
    public PluginCommand getPluginCommand(String label) {
        return commandMap.get(label.toLowerCase());
    }

    /**
     * The plugin argument is ignored, so listeners stay registered after their plugin is disabled,
     * unlike in Bukkit.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Calls each registered @EventHandler method whose parameter takes the event. */
    public void callEvent(Event event) throws Exception {
        // Handlers run in declaration order, ignoring priority, and a handler's exception
        // propagates to the caller, whereas Bukkit logs it and goes on with the next handler.
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
            }
        }
    }
}
