// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, which throws once a server is set, this stub lets the tests replace it.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
