// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.util;

public class EulerAngle {

    private final double y;

    /** Only the yaw, y, is kept: nothing turns the stands about the other axes. */
    public EulerAngle(double x, double y, double z) {
        this.y = y;
    }

    public double getY() {
        return y;
    }
}
