// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.entity;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {

    /**
     * These tags stay apart from the fields below, so saving gives only the tags put in; the
     * server's stand also saves its visibility, size, arms and pose.
     */
    private final EntityArmorStand handle = new EntityArmorStand();
    private boolean visible = true, gravity = true, arms, basePlate = true, small;
    private ItemStack helmet, itemInHand;
    private EulerAngle headPose = new EulerAngle(0, 0, 0);

    public ArmorStand(Location location) {
        super(location);
    }

    public EntityArmorStand getHandle() {
        return handle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setItemInHand(ItemStack itemInHand) {
        this.itemInHand = itemInHand;
    }

    public void setHeadPose(EulerAngle headPose) {
        this.headPose = headPose;
    }

    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f helmet=%s small=%b visible=%b gravity=%b arms=%b basePlate=%b yaw=%.3f invulnerable=%b DisabledSlots=%s",
                location.getX(), location.getY(), location.getZ(), helmet, small, visible, gravity, arms, basePlate, headPose.getY(), invulnerable, handle.tags.get("DisabledSlots"));
    }
}
