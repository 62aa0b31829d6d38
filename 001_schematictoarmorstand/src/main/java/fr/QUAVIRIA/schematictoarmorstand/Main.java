/*
 * Registers the paste and undo commands and turns schematic blocks into invisible, gravity-less
 * armor stands that wear each block as a helmet. /AsPaste checks the arguments, the permission and
 * the server version, then hands the schematic name, stand size and spacing to
 * WorldEditMouvement18.AskFor. That loader calls CreateArmorStand once per stand, and each new
 * stand is appended to the player's list in Saver. /AsUndo removes every entity in that list and
 * drops the entry.
 */
package fr.QUAVIRIA.schematictoarmorstand;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.EulerAngle;

public class Main extends JavaPlugin implements CommandExecutor {

	/**
	 * Spacing in blocks between neighbouring schematic cells when small stands are used; a cell at
	 * index 3 lands 3 * 0.43 = 1.29 blocks from the player.
	 */
	public float CoefESSmall = 0.43F;
	/**
	 * Spacing used for full-size stands, chosen when the second argument is "false".
	 */
	public float CoefES = 0.62F;
	/**
	 * Holds, per player, the stands spawned by their latest paste; CreateArmorStand appends to it
	 * and /AsUndo empties it.
	 */
	public static HashMap<Player, ArrayList<Entity>> Saver = new HashMap<Player, ArrayList<Entity>>();


	public void onEnable() {
		super.onEnable();
		getCommand("AsPaste").setExecutor(this);
		getCommand("AsUndo").setExecutor(this);
	}
	

	/**
	 * Returns true for every player sender, so Bukkit never prints the command usage; a non-player
	 * sender gets false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("STAS.commands")) {
				if(cmd.getName().equalsIgnoreCase("asPaste")) {
					// A schematic name and a size flag are both required.
					if(args.length == 0 || args.length == 1) {
						p.sendMessage("§cUsage: /ASPaste <schematic name> <small armorstands: true/false>");
						return true;
					}
					boolean issmall = true;
					float coef = CoefESSmall;
					// Only "true" or "false" is accepted, in any case; any other value shows the
					// usage.
					if(args[1].equalsIgnoreCase("false")) {
						coef = CoefES;
						issmall = false;
					}
					else if(!args[1].equalsIgnoreCase("true")) {
						p.sendMessage("§cUsage: /ASPaste <schematic name> <small armorstands: true/false>");
						return true;
					}
					// Reads the version token from the server implementation's package name and
					// only goes on for 1_8 through 1_12; the refusal is printed to the console,
					// not sent to the player.
					if(!Bukkit.getServer().getClass().getPackage().getName().contains("1_8") && !Bukkit.getServer().getClass().getPackage().getName().contains("1_9") && !Bukkit.getServer().getClass().getPackage().getName().contains("1_10") && !Bukkit.getServer().getClass().getPackage().getName().contains("1_11") && !Bukkit.getServer().getClass().getPackage().getName().contains("1_12")) {
						System.out.println("This version isn't supported");
						return true;
					}
					WorldEditMouvement18.AskFor(p, args[0], issmall, coef);
				}
				else if(cmd.getName().equalsIgnoreCase("asundo")) {
					// Removing the entry after despawning means a second undo reports nothing to
					// undo.
					if(Saver.containsKey(p)) {
						for(Entity entity : Saver.get(p)) {
							entity.remove();
						}
						Saver.remove(p);
						p.sendMessage("§aSucessfully §7undone");
					}
					else
						p.sendMessage("§cNothing to undo");
				}
			}
			else {
				p.sendMessage("§cYou are not allowed to perform this command");
			}
			return true;
		}
		return false;
	}
	

	@SuppressWarnings("deprecation")
	public static void CreateArmorStand(Material material, int data, float x, float y, float z, World world, boolean small, Player creator, float angle){
		Location location = new Location(world, x, y, z);
		Entity e = world.spawnEntity(location, EntityType.ARMOR_STAND);
		ArmorStand armorStand = (ArmorStand)e;
		armorStand.setVisible(false);
		armorStand.setGravity(false);
		// Turns the head about the vertical axis, converting degrees to radians: 90 gives π/2.
		armorStand.setHeadPose(new EulerAngle(0, ((double)angle * Math.PI) / 180, 0));
		// Liquids cannot be worn as a helmet, so they are shown as stained glass
		switch (material) {
		case WATER:
			material = Material.STAINED_GLASS;
			data = 3;
			break;
		case STATIONARY_WATER:
			material = Material.STAINED_GLASS;
			data = 3;
			break;
		case LAVA:
			material = Material.STAINED_GLASS;
			data = 3;
			break;
		case STATIONARY_LAVA:
			material = Material.STAINED_GLASS;
			data = 3;
			break;
		default:
			break;
		}
		// The block data value is passed as the item's damage value.
		armorStand.setHelmet(new ItemStack(material, 1, (short) data));
		armorStand.setArms(true);
		armorStand.setBasePlate(false);
		armorStand.setSmall(small);
		// The creator must already have a list in Saver; LoadSchematic puts an empty one there
		// before its first call.
		Saver.get(creator).add(armorStand);
	}
}
