// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

/**
 * What the player is shown (messages, effects, packets) is printed and kept in received. Only the
 * permissions given with addAttachment are held.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    public final List<Object> received = new ArrayList<>();
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op, sprinting;
    private Scoreboard scoreboard;
    private Inventory open;

    public CraftPlayer(String name) {
        super(new EntityPlayer(), EntityType.PLAYER);
        this.name = name;
        getHandle().playerConnection = new PlayerConnection(this);
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }

    public void see(Object shown) {
        System.out.println("[" + name + "] " + shown);
        received.add(shown);
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        see(message);
    }

    /**
     * Op status is ignored: only attachments count, while on Bukkit an operator also holds every
     * permission not set otherwise.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void addAttachment(Plugin plugin, String permission, boolean value) {
        if (value) permissions.add(permission);
        else permissions.remove(permission);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Spigot spigot() {
        return new Spigot() {
            // Keeps the components as plain text only, dropping colour and other formatting.
            public void sendMessage(BaseComponent... components) {
                see(BaseComponent.toPlainText(components));
            }
        };
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void closeInventory() {
        open = null;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    /**
     * Keeps only the effect; the location and data are dropped.
     */
    public void playEffect(Location location, Effect effect, int data) {
        see(effect);
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }
}
