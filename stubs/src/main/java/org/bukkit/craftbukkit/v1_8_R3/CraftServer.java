// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server, with a flat world named "world". Its folder holds plugins/&lt;name&gt; for each
 * plug-in's data; the host adds players and calls tick() for each server tick.
 */
public class CraftServer {
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<World> worlds = new ArrayList<>(Arrays.asList(new World("world")));
    private final List<CraftPlayer> players = new ArrayList<>();

    public CraftServer(File folder) {
        pluginManager = new PluginManager(new File(folder, "plugins"));
    }

    public String getVersion() {
        return "stand-in (MC: 1.8.8)";
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) return world;
        }
        return null;
    }

    public List<CraftPlayer> getOnlinePlayers() {
        return players;
    }

    /** A player joins, standing on the grass at 0, 0. */
    public CraftPlayer addPlayer(String name) {
        CraftPlayer player = new CraftPlayer(name);
        player.teleport(new Location(worlds.get(0), 0.5, 4, 0.5));
        players.add(player);
        return player;
    }

    public Inventory createInventory(InventoryHolder holder, int size) {
        if (size % 9 != 0) throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9");
        return new Inventory(size);
    }

    /**
     * Runs the command that the first word names or aliases, with that word as the label. When
     * the executor returns false the sender gets the command's usage.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = pluginManager.getPluginCommand(words[0]);
        if (command == null) return false;
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }

    public void tick() {
        scheduler.tick();
    }
}
