// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public class JavaPlugin {

    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    /**
     * Unlike Bukkit, no plugin-prefixed name fallback.
     */
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }
}
