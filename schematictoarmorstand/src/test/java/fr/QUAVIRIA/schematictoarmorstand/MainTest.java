/*
 * Drives the plugin's AsPaste and AsUndo commands through one server that is built once for the
 * class, and checks the armor stands left in its world. The server has a player holding
 * STAS.commands and two copies of the same schematic. The stands helper turns each stand into a
 * line of text, and the stand helper builds the line a test expects. Each test starts from an
 * empty world and an empty Main.Saver.
 */
package fr.QUAVIRIA.schematictoarmorstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.flowpowered.nbt.ByteArrayTag;
import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.ShortTag;
import com.flowpowered.nbt.stream.NBTOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the commands through the plugin as the server loads it; the player stands at 0.5, 64, 0.5. */
public class MainTest {

    /**
     * The folder is made once before the first test and removed after the last, so the server and
     * the schematic files are shared by every test.
     */
    @ClassRule
    public static TemporaryFolder plugins = new TemporaryFolder();
    private static CraftServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The constructor makes this server Bukkit's server, enables each plugin with a data
        // folder under the temporary root, and gives its player only the STAS.commands permission.
        server = new CraftServer(plugins.getRoot(), "STAS.commands");
        // WorldEdit loads under the name WorldEdit, so its data folder is this root's WorldEdit
        // folder and the schematics sit one level below it.
        File schematics = new File(plugins.getRoot(), "WorldEdit/schematics");
        schematics.mkdirs();
        writeSchematic(new File(schematics, "house.schematic"));
        // This file is written beside the schematics folder, not in it, so only a path that climbs
        // out, as in "../outside", could reach it.
        writeSchematic(new File(schematics.getParentFile(), "outside.schematic"));
    }

    /** One layer, x running fastest: stone, water, a sapling of data 2, air. */
    private static void writeSchematic(File file) throws IOException {
        CompoundMap tags = new CompoundMap();
        tags.put(new ShortTag("Width", (short) 2));
        tags.put(new ShortTag("Height", (short) 1));
        tags.put(new ShortTag("Length", (short) 2));
        // Index = (y * Length + z) * Width + x, so index 1 is x=1, z=0 (water) and index 2 is x=0,
        // z=1 (the sapling).
        tags.put(new ByteArrayTag("Blocks", new byte[] {1, 8, 6, 0}));
        tags.put(new ByteArrayTag("Data", new byte[] {0, 0, 2, 0}));
        try (NBTOutputStream out = new NBTOutputStream(new FileOutputStream(file))) {
            // Written with the stream's default settings, which the schematic loader's
            // NBTInputStream reads back the same way.
            out.writeTag(new CompoundTag("Schematic", tags));
        }
    }

    @Before
    public void clear() {
        // Clearing both the entities and Main.Saver keeps stands and undo history from one test
        // out of the next.
        server.world.entities.clear();
        Main.Saver.clear();
    }

    private static List<String> stands(World world) {
        return world.entities.stream().map(Object::toString).collect(Collectors.toList());
    }

    private static String stand(String position, String helmet, String yaw, boolean small) {
        // Every expected stand is invisible, has no gravity or base plate, has arms, is
        // invulnerable and has DisabledSlots 31; only the position, helmet, yaw and size vary.
        return position + " helmet=" + helmet + " small=" + small + " visible=false gravity=false arms=true basePlate=false yaw="
                + yaw + " invulnerable=true DisabledSlots=31";
    }

    @Test
    public void pasteSpawnsAStandPerBlockAtTheScaledOffset() {
        // Small stands are spaced 0.43 per block: the block at x=1 lands at 0.5 + 0.43 = 0.93.
        // Water shows as stained glass of data 3, the sapling as two stands with yaws 1.571 apart,
        // and air as no stand. The list comparison also fixes the spawn order.
        server.dispatch(server.player, "AsPaste house true");
        assertEquals(Arrays.asList(
                stand("0.50 64.00 0.50", "STONE:0", "0.000", true),
                stand("0.50 64.00 0.93", "SAPLING:2", "1.571", true),
                stand("0.50 64.00 0.93", "SAPLING:2", "0.000", true),
                stand("0.93 64.00 0.50", "STAINED_GLASS:3", "0.000", true)), stands(server.world));

        server.world.entities.clear();
        // Full-size stands are spaced 0.62 per block: 0.5 + 0.62 = 1.12.
        server.dispatch(server.player, "AsPaste house false");
        assertEquals(Arrays.asList(
                stand("0.50 64.00 0.50", "STONE:0", "0.000", false),
                stand("0.50 64.00 1.12", "SAPLING:2", "1.571", false),
                stand("0.50 64.00 1.12", "SAPLING:2", "0.000", false),
                stand("1.12 64.00 0.50", "STAINED_GLASS:3", "0.000", false)), stands(server.world));
    }

    @Test
    public void undoRemovesTheStandsOfTheLastPasteOnly() {
        server.dispatch(server.player, "AsPaste house true");
        List<String> first = stands(server.world);
        server.dispatch(server.player, "AsPaste house false");
        server.dispatch(server.player, "AsUndo");
        assertEquals("§aSucessfully §7undone", server.player.lastMessage);
        assertEquals(first, stands(server.world));

        // The first paste's stands are still in the world, yet a second undo finds nothing, so
        // undo reaches back one paste only.
        server.dispatch(server.player, "AsUndo");
        assertEquals("§cNothing to undo", server.player.lastMessage);
        assertEquals(first, stands(server.world));
    }

    private static void assertRefused(CommandSender sender, String line, String reply) {
        server.dispatch(sender, line);
        assertEquals(reply, sender.lastMessage);
        // The world is empty before each call because of clear, so any stand spawned by a refused
        // command fails this check.
        assertTrue(server.world.entities.isEmpty());
    }

    @Test
    public void badPastesSpawnNothing() throws Exception {
        String usage = "§cUsage: /ASPaste <schematic name> <small armorstands: true/false>";
        assertRefused(server.player, "AsPaste house", usage);
        assertRefused(server.player, "AsPaste house maybe", usage);
        assertRefused(server.player, "AsPaste missing true", "§cThis schematic can't be found !");
        assertRefused(server.player, "AsPaste ../outside true", "§cThis schematic can't be found !");
        // A second player at the same spot holds no permissions.
        assertRefused(new Player(server.player.getLocation()), "AsPaste house true", "§cYou are not allowed to perform this command");
        // The console is not a player; the executor returns false, so the sender gets the usage
        // line from plugin.yml.
        assertRefused(server.console, "AsPaste house true", "/AsPaste <schematic> <true|false>");

        // Building this server makes it Bukkit's server and enables the plugin again. The paste
        // must spawn nothing, and no reply is checked.
        CraftServer unsupported = new org.bukkit.craftbukkit.v1_13_R1.CraftServer(plugins.getRoot(), "STAS.commands");
        try {
            unsupported.dispatch(unsupported.player, "AsPaste house true");
            assertTrue(unsupported.world.entities.isEmpty());
        } finally {
            // The 1.13 server's constructor replaced Bukkit's server, which the later tests still
            // need.
            Bukkit.setServer(server);
        }
    }
}
