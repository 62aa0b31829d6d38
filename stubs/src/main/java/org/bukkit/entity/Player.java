// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final Location location;
    private final List<String> permissions;

    public Player(Location location, String... permissions) {
        this.location = location;
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * Only names listed here count; Bukkit also grants operators unset permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return location;
    }
}
