// Stand-in for the Minecraft server's NBT compound: plain, not the real thing. It holds int tags only.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, Integer> {

    public void setInt(String key, int value) {
        put(key, value);
    }
}
