// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    public final List<Entity> entities = new ArrayList<>();

    /** Armor stands are the only entities that this stand-in spawns. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new ArmorStand(location);
        entities.add(entity);
        return entity;
    }
}
