// Stand-in for the Minecraft server's armor stand behind a Bukkit ArmorStand: plain, not the real thing.
package net.minecraft.server.v1_12_R1;

public class EntityArmorStand {

    public final NBTTagCompound tags = new NBTTagCompound();

    /** Writes the stand's tags into the compound. */
    public void c(NBTTagCompound compound) {
        compound.putAll(tags);
    }

    /** Reads the stand's tags back from the compound. */
    public void f(NBTTagCompound compound) {
        tags.putAll(compound);
    }
}
