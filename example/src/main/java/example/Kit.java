/*
 * Sets up a plug-in that depends on PrivateLibrary and has a kit command with the alias k. On
 * enable it declares the dependency and turns on status messages before it runs the library's
 * check, so the check sees both. The command's handler then builds a named diamond sword with a
 * lore line and puts it into the sender's first empty inventory slot.
 */
package example;

import java.util.Arrays;

import me.BellaTor.PrivateLibrary.Item.ItemConstructor;
import me.BellaTor.PrivateLibrary.SuperClass.CustomCommand;
import me.BellaTor.PrivateLibrary.SuperClass.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A caller plug-in: it checks that PrivateLibrary is loaded, and its /kit (or /k) command gives
 * a player a sword built with ItemConstructor.
 */
public class Kit extends Plugin {

    @Override
    public void onEnable() {
        addDepend("PrivateLibrary");
        setUseMessage(true);
        // This runs after addDepend and setUseMessage because check reads the dependency list and
        // the message setting at the moment it is called.
        check();
        new CustomCommand("kit", true, true, Arrays.asList("k"), this) {
            @Override
            public void perform(CommandSender sender, String[] args) {
                // The console sender has no inventory, so it gets only a text reply and the
                // handler returns before building an item.
                if (!(sender instanceof Player)) {
                    sender.sendMessage("Only players get a kit.");
                    return;
                }
                // setName is given the & colour code, and ItemTest expects it to come back as a §
                // code in the display name.
                ItemStack sword = new ItemConstructor(Material.DIAMOND_SWORD).setName("&bStarter sword").setLore("A gift").build();
                Player player = (Player) sender;
                player.getInventory().setItem(player.getInventory().firstEmpty(), sword);
                sender.sendMessage("You got a " + sword.getItemMeta().getDisplayName());
            }
        };
    }

    @Override
    public void disablePlugin() {
        Bukkit.getPluginManager().disablePlugin(this);
    }

    @Override
    public void enablePlugin() {
    }
}
