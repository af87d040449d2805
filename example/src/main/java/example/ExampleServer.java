package example;

import java.io.File;

import me.BellaTor.PrivateLibrary.MainUtils;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;

/**
 * Plays the server's part with the stand-in of stubs/: loads PrivateLibrary from its jar and the
 * Kit plug-in from its folder, ticks 20 times a second for 8 seconds and runs /kit.
 * Arguments: the PrivateLibrary jar, Kit's folder, the server's folder.
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File(args[2]));
        Bukkit.setServer(server);
        PluginManager plugins = server.getPluginManager();
        plugins.enablePlugin(plugins.loadPlugin(new File(args[0])));
        plugins.enablePlugin(plugins.loadPlugin(new File(args[1])));
        CraftPlayer player = server.addPlayer("Steve");

        long next = System.nanoTime();
        for (int tick = 0; tick < 160; tick++) {
            server.tick();
            next += 50_000_000;
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000));
        }
        System.out.printf("TPS measured by PrivateLibrary: %.2f%n", MainUtils.getMainUtils().getLag().getTPS());

        server.dispatchCommand(player, "kit");
        server.dispatchCommand(player, "k");
        server.dispatchCommand(server.getConsoleSender(), "kit");
    }
}
