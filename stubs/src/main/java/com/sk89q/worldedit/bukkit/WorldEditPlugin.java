// Small replacement for WorldEdit: not the real thing.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Loaded as plugin WorldEdit, so the schematics are read from plugins/WorldEdit/schematics. */
public class WorldEditPlugin extends JavaPlugin {
}
