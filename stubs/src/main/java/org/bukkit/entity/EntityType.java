// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Bukkit lists every entity type; only this one here.
     */
    ARMOR_STAND
}
