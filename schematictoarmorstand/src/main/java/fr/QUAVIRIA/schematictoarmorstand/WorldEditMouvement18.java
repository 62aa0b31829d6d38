/*
 * Maps a schematic name to a file inside WorldEdit's schematics folder and loads it in the MCEdit
 * format. Each cell that is not air becomes one or two armor stands, placed outward from the
 * player's location with coef blocks between cells. AskFor checks that the file exists, then
 * passes on the player's location. LoadSchematic resets the player's Saver list before it spawns
 * anything.
 */
package fr.QUAVIRIA.schematictoarmorstand;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.data.DataException;
import com.sk89q.worldedit.foundation.Block;
import com.sk89q.worldedit.schematic.MCEditSchematicFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class WorldEditMouvement18 {

	/**
	 * Looked up once, when the class is first used.
	 */
	static WorldEditPlugin worldEditPlugin = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");

	private static File schematicFile(String name) {
		File base = new File(worldEditPlugin.getDataFolder() + "/schematics/");
		File file = new File(worldEditPlugin.getDataFolder() + "/schematics/" + name + ".schematic");
		try {
			// Comparing canonical paths rejects names that escape the folder, such as "../x",
			// because their resolved path no longer starts with the base plus a separator.
			if(file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator))
				return file;
		} catch (IOException e) {
			// On a path error the method returns null, which callers treat as not found.
			e.printStackTrace();
		}
		return null;
	}

	public static void AskFor(Player p, String name, boolean issmall, float coef) {
		File file = schematicFile(name);
		if(file != null && file.exists())
			LoadSchematic(name, p.getLocation(), issmall, coef, p);
		else
			p.sendMessage("§cThis schematic can't be found !");
	}


	public static void LoadSchematic(String name, Location location, boolean small, float coef, Player creator) {
		File schematic = schematicFile(name);
		// The player's position is cell (0,0,0), and the grid grows toward positive x, y and z.
		double xP = location.getX();
		double yP = location.getY();
		double zP = location.getZ();
		if(schematic != null && schematic.exists()) {
			// A new paste replaces the old list, so stands from that player's earlier paste are no
			// longer removed by undo.
			Main.Saver.put(creator, new ArrayList<>());
			try {
				CuboidClipboard selection = MCEditSchematicFormat.getFormat(schematic).load(schematic);
				Vector size = selection.getSize();
				for(int x = 0; x < size.getX(); x++) {
					for(int y = 0; y < size.getY(); y++) {
						for(int z = 0; z < size.getZ(); z++) {
							Block b = selection.getBlock(new Vector(x, y, z));
							// Blocks are matched by numeric id; ids with no Material give null and
							// are skipped.
							Material m = Material.getMaterial(b.getId());
							if (m != null && m != Material.AIR){
								// Non-solid transparent blocks get an extra stand turned by 90 degrees
								if(!m.isSolid() && m.isTransparent())
									Main.CreateArmorStand(m, b.getData(), x * coef + (float) xP , y * coef + (float) yP, z * coef + (float) zP, location.getWorld(), small, creator, 90);
								// With coef 0.62, cell y = 2 and player y = 64, the stand sits at
								// 64 + 1.24 = 65.24.
								Main.CreateArmorStand(m, b.getData(), x * coef + (float) xP , y * coef + (float) yP, z * coef + (float) zP, location.getWorld(), small, creator, 0);
							}
						}
					}
				}
			} catch (IOException | DataException e) {
				// If loading fails, any stands already spawned stay recorded in Saver.
				e.printStackTrace();
			}
		} else 
			System.out.println("This file can't be found !");
	}
}
