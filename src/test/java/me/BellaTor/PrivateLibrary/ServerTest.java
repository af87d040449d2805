/*
 * Base class for the library's tests. Before each test it builds a fresh CraftServer in a new
 * temporary folder. It then loads and enables PrivateLibrary from the compiled main classes and
 * the test caller plug-in from the compiled test classes, in that order. Finally it lets one
 * player join and looks up the default world. Subclasses use the protected fields and drive
 * scheduled work only through tick.
 */
package me.BellaTor.PrivateLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.BellaTor.PrivateLibrary.SuperClass.Caller;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server, loads and enables PrivateLibrary and the tests' caller plug-in from
 * their plugin.yml, and lets one player join.
 */
public abstract class ServerTest {
	
	/** "LEVEL message" of each log record */
	protected static final List<String> logged = new ArrayList<String>();
	
	static {
		// The handler on the root logger collects every record into the static logged list. The
		// handler lives for the whole JVM, so startServer must clear the list before each test.
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getLevel() + " " + record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}
	
	/**
	 * Each test gets a new folder, so data files written by one test are not seen by the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	protected CraftServer server;
	protected PluginManager plugins;
	protected MainUtils library;
	protected Caller caller;
	protected CraftPlayer player;
	protected World world;
	
	@Before
	public void startServer() throws Exception {
		// The list is cleared before the plug-ins are enabled, so the startup banner logged during
		// enable stays visible to the test.
		logged.clear();
		server = new CraftServer(folder.getRoot());
		Bukkit.setServer(server);
		plugins = server.getPluginManager();
		library = (MainUtils) plugins.loadPlugin(new File("target/classes"));
		// The library is enabled before the caller, so it is already enabled when the caller's
		// dependency checks look it up.
		plugins.enablePlugin(library);
		caller = (Caller) plugins.loadPlugin(new File("target/test-classes"));
		plugins.enablePlugin(caller);
		player = server.addPlayer("Steve");
		world = Bukkit.getWorld("world");
	}
	
	/**
	 * Ticks run back to back with no sleep, so scheduled tasks advance by tick count while little
	 * real time passes.
	 */
	protected void tick(int ticks) {
		for(int i = 0; i < ticks; i++) {
			server.tick();
		}
	}
}
