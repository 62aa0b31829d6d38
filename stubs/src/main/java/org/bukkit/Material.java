// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit;

/** A handful of the legacy block ids, with Bukkit 1.12's isSolid and isTransparent. */
public enum Material {
    AIR(0, false, true),
    STONE(1, true, false),
    GRASS(2, true, false),
    DIRT(3, true, false),
    COBBLESTONE(4, true, false),
    WOOD(5, true, false),
    SAPLING(6, false, true),
    WATER(8, false, false),
    STATIONARY_WATER(9, false, false),
    LAVA(10, false, false),
    STATIONARY_LAVA(11, false, false),
    SAND(12, true, false),
    GLASS(20, true, false),
    LONG_GRASS(31, false, true),
    TORCH(50, false, true),
    STAINED_GLASS(95, true, false);

    private final int id;
    private final boolean solid, transparent;

    Material(int id, boolean solid, boolean transparent) {
        this.id = id;
        this.solid = solid;
        this.transparent = transparent;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isTransparent() {
        return transparent;
    }

    /**
     * Only the listed ids resolve here; Bukkit 1.12 knows every legacy block id.
     */
    public static Material getMaterial(int id) {
        for (Material material : values())
            if (material.id == id)
                return material;
        return null;
    }
}
