// Stand-in for the Bukkit server (CraftBukkit 1.12): plain, not the real thing. It loads the plugins
// whose plugin.yml is on the classpath, makes one world with one player in it, and runs the commands
// read from standard input: a line starting with / is the player's, any other the console's.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

    private final PluginManager pluginManager = new PluginManager();
    public final World world = new World();
    public final Player player;
    public final CommandSender console = new CommandSender();

    /** Becomes Bukkit's server and enables the plugins, with their data folders under pluginsFolder. */
    @SuppressWarnings("unchecked")
    public CraftServer(File pluginsFolder, String... permissions) throws Exception {
        Bukkit.setServer(this);
        player = new Player(new Location(world, 0.5, 64, 0.5), permissions);
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            Map<String, Object> yml;
            try (InputStream in = url.openStream()) {
                yml = new Yaml().load(in);
            }
            String name = (String) yml.get("name");
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
            plugin.dataFolder = new File(pluginsFolder, name);
            Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
            if (commands != null)
                commands.forEach((command, keys) -> plugin.commands.put(command.toLowerCase(), new Command(command, keys.get("usage"))));
            pluginManager.plugins.put(name, plugin);
            // Each plugin is enabled as soon as it is loaded, in classpath order, while Bukkit
            // loads every plugin before enabling any.
            plugin.onEnable();
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs a command line, without its slash, as the sender typed it. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (JavaPlugin plugin : pluginManager.plugins.values()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    /** Takes the player's permissions as arguments. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/"))
                server.dispatch(server.player, line.substring(1));
            else
                server.dispatch(server.console, line);
            server.world.entities.forEach(System.out::println);
        }
    }
}
