// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();
}
