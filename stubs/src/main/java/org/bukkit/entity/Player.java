// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends LivingEntity, CommandSender {
    boolean isOp();

    boolean isOnline();

    void setOp(boolean op);

    /** Gives (true) or takes (false) a permission. */
    void addAttachment(Plugin plugin, String permission, boolean value);

    Spigot spigot();

    void showPlayer(Player player);

    void hidePlayer(Player player);

    boolean canSee(Player player);

    PlayerInventory getInventory();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    void closeInventory();

    void openInventory(Inventory inventory);

    /** The inventory open now, null when none is (the server gives a view of it). */
    Inventory getOpenInventory();

    void playEffect(Location location, Effect effect, int data);

    boolean isSprinting();

    void setSprinting(boolean sprinting);

    abstract class Spigot {
        public abstract void sendMessage(BaseComponent... components);
    }
}
