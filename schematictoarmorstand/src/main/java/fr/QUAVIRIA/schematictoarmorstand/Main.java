/*
 * Pastes a named schematic as invisible armor stands that wear blocks as helmets, and undoes each
 * player's pasted stands. /ASPaste checks permission, arguments and the server package name, then
 * passes the schematic name, size flag and a coefficient to WorldEditMouvement18.AskFor.
 * CreateArmorStand spawns each stand and records it in the static Saver map under the player, and
 * /ASUndo later walks that list to remove the stands. An entry for the player must exist in Saver
 * before CreateArmorStand runs.
 */
package fr.QUAVIRIA.schematictoarmorstand;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
     * Coefficient passed on when the second argument is true; CoefES is used when it is false.
     */
    public  float CoefESSmall = 0.43F;
    public  float CoefES = 0.62F;
    /**
     * Stands spawned for each player, keyed by the Player object. CreateArmorStand fills it and
     * /ASUndo empties it; it is static so the static helpers can reach it.
     */
    public static HashMap<Player, ArrayList<Entity>> Saver = new HashMap<>();



    @Override
    public void onEnable() {
        super.onEnable();
        // Both commands share this executor; onCommand tells them apart by cmd.getName().
        getCommand("AsPaste").setExecutor(this);
        getCommand("AsUndo").setExecutor(this);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("STAS.commands")) {

                if (cmd.getName().equalsIgnoreCase("asPaste")) {

                    // Both the schematic name and the size flag are required; extra arguments are
                    // ignored.
                    if (arg.length < 2){

                        p.sendMessage("§cUsage: /ASPaste <schematic name> <small armorstands: true/false>");
                        return true;
                    }

                    //Coef ES
                    boolean issmall = true;
                    // Defaults assume true. For example, "/ASPaste house true" keeps 0.43F and
                    // small stands, "false" switches to 0.62F and full size, and any other word
                    // prints usage.
                    float coef = CoefESSmall;
                    if (arg[1].equalsIgnoreCase("false")){
                        coef = CoefES;
                        issmall = false;
                    }else{
                        if (!arg[1].equalsIgnoreCase("true")){
                            p.sendMessage("§cUsage: /ASPaste <schematic name> <small armorstands: true/false>");
                            return true;
                        }
                    }


                    //test version
                    boolean isSupportedVersion = false;
                    // Supported only when the server implementation's package name contains one of
                    // the tokens 1_8 through 1_12; each check only sets the flag, so their order
                    // does not matter.
                    if(Bukkit.getServer().getClass().getPackage().getName().contains("1_8")){
                        isSupportedVersion = true;
                    }
                    if(Bukkit.getServer().getClass().getPackage().getName().contains("1_9")){
                        isSupportedVersion = true;
                    }
                    if(Bukkit.getServer().getClass().getPackage().getName().contains("1_10")){
                        isSupportedVersion = true;
                    }
                    if(Bukkit.getServer().getClass().getPackage().getName().contains("1_11")){
                        isSupportedVersion = true;
                    }
                    if(Bukkit.getServer().getClass().getPackage().getName().contains("1_12")){
                        isSupportedVersion = true;
                    }


                    if (isSupportedVersion){
                        WorldEditMouvement18.AskFor(p, arg[0], issmall, coef);
                    }else{
                        // Goes to standard output, not to the player; the command still returns
                        // true.
                        System.out.println("This version isn't supported");
                        return true;
                    }


                    return true;
                }


                else if (cmd.getName().equalsIgnoreCase("asundo")) {

                    // Removes every stand recorded for the player and then drops the entry, so a
                    // second undo reports nothing.
                    if (Saver.containsKey(p)) {
                        for (Entity entity : Saver.get(p)) {
                            entity.remove();
                        }
                        Saver.remove(p);
                        p.sendMessage("§aSucessfully §7undone");
                    } else {
                        p.sendMessage("§cNothing to undo");
                    }
                }
            }
            else {
                p.sendMessage("§cYou are not allowed to perform this command");
            }
            return true;
        }
        // Non-player senders get false, which makes Bukkit show the command's usage.
        return false;
    }

    /**
     * Sets DisabledSlots to 31 on the entity's native data through reflection. The compound is
     * passed to the handle's c method, the int is set on it, and then it is handed to the handle's
     * f method. Reflection failures are printed, not thrown, so spawning continues.
     */
    public static void EntityParameter(Entity entity) {
        try {
            Method method;
            Object livingEntity = entity.getClass().getMethod("getHandle").invoke(entity);
            // Takes the fourth dot-separated part of the server class's package name and uses it
            // to locate NBTTagCompound under net.minecraft.server.
            String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            Class<?> compoundClass = Class.forName("net.minecraft.server." + version + ".NBTTagCompound");
            Object compound = compoundClass.newInstance();
            method = livingEntity.getClass().getMethod("c", compound.getClass());
            method.invoke(livingEntity, compound);
            method = compound.getClass().getMethod("setInt", String.class, int.class);

            method.invoke(compound, "DisabledSlots", 31);
            method = livingEntity.getClass().getMethod("f", compound.getClass());
            method.invoke(livingEntity, compound);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException | ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Spawns one stand at (x, y, z) wearing the given block with data value Data, turned angle
     * degrees around the vertical axis, and appends it to Saver's list for p. That list must
     * already exist; otherwise get returns null and add throws.
     */
    public static void CreateArmorStand(Material material, int Data, float x, float y, float z, World world, boolean issmall, Player p, float angle){
        Location loc = new Location(world,x,y,z);
        Entity stand = world.spawnEntity(loc, EntityType.ARMOR_STAND);
        try {
            stand.setInvulnerable(true);
        } catch (NoSuchMethodError ex) {
            // Older APIs such as 1.8's have no invulnerability setter; the stand is placed without it.
        }
        EntityParameter(stand);



        //Creationg armostand
        ArmorStand BlockStand = (ArmorStand) stand;
        BlockStand.setVisible(false);
        BlockStand.setGravity(false);
        BlockStand.setArms(false);
        // Converts degrees to radians on the Y component only; for example, 90 becomes about 1.571
        // (π/2).
        BlockStand.setHeadPose(new EulerAngle(0, angle*Math.PI/180, 0));
        BlockStand.setItemInHand(new ItemStack(Material.AIR));
        //setting special material

        switch (material) {
            // Water and lava, flowing or still, are each shown as STAINED_GLASS with data 3 in
            // place of the liquid.
            case WATER:
            case STATIONARY_WATER:
                material = Material.STAINED_GLASS;
                Data = 3;
                break;
            case LAVA:
            case STATIONARY_LAVA:
                material = Material.STAINED_GLASS;
                Data = 3;
                break;
        }

        // Data is cast to short, so values outside the short range wrap.
        BlockStand.setHelmet(new ItemStack(material,1, (short) Data));
        BlockStand.setArms(true);
        BlockStand.setBasePlate(false);
        BlockStand.setSmall(issmall);
        // Recorded after all setup, so /ASUndo removes the finished stand.
        Saver.get(p).add(BlockStand);
    }
}
