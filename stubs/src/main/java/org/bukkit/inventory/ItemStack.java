// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private final short durability;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    /** The amount is not kept: every stack here is one helmet or one empty hand. */
    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.durability = durability;
    }

    /**
     * Bukkit prints ItemStack{TYPE x amount} instead.
     */
    @Override
    public String toString() {
        return type + ":" + durability;
    }
}
