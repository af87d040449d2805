// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * A flat world: bedrock at y 0, dirt at 1 and 2, grass at 3 and air above, but for the blocks set.
 */
public class World {
    private final String name;
    private final Map<String, Material> changed = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        Material set = changed.get(x + "," + y + "," + z);
        if (set != null) return set;
        return y > 3 || y < 0 ? Material.AIR : y == 3 ? Material.GRASS : y == 0 ? Material.BEDROCK : Material.DIRT;
    }

    public void setType(int x, int y, int z, Material type) {
        changed.put(x + "," + y + "," + z, type);
    }

    /** The air block above the highest block that is not air. */
    public Block getHighestBlockAt(int x, int z) {
        int y = 256;
        while (y > 0 && getType(x, y - 1, z) == Material.AIR) y--;
        return getBlockAt(x, y, z);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity = type.isAlive()
                ? new CraftLivingEntity(new net.minecraft.server.v1_8_R3.EntityInsentient(), type)
                : new CraftEntity(new net.minecraft.server.v1_8_R3.Entity(), type);
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Shown to every player in this world. */
    public void playEffect(Location location, Effect effect, int data) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getLocation().getWorld() == this) player.playEffect(location, effect, data);
        }
    }
}
