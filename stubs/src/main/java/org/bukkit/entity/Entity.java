// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    protected final Location location;
    protected boolean invulnerable;

    public Entity(Location location) {
        this.location = location;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * Removal is immediate here, while Bukkit marks the entity for removal on a later tick.
     */
    public void remove() {
        location.getWorld().entities.remove(this);
    }
}
