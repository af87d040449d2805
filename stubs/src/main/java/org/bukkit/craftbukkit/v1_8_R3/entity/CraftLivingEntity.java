// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftLivingEntity(net.minecraft.server.v1_8_R3.Entity entity, EntityType type) {
        super(entity, type);
    }
}
