// Stand-in for Minecraft's Containers (net.minecraft.world): dropping container contents into the world.
package net.minecraft.world;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class Containers {
    private Containers() {
    }

    /** Spawns the stack as item entities of 10-30 items each, scattered inside the block and thrown slightly. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        RandomSource r = level.f_46441_;
        double size = 0.25;
        double px = Math.floor(x) + r.nextDouble() * (1 - size);
        double py = Math.floor(y) + r.nextDouble() * (1 - size);
        double pz = Math.floor(z) + r.nextDouble() * (1 - size);
        while (!stack.m_41619_()) {
            ItemStack part = stack.m_255036_(Math.min(stack.m_41613_(), r.nextInt(21) + 10));
            stack.m_41774_(part.m_41613_());
            ItemEntity item = new ItemEntity(level, px, py, pz, part);
            item.m_20256_(new Vec3(r.nextGaussian() * 0.05, r.nextGaussian() * 0.05 + 0.2, r.nextGaussian() * 0.05));
            level.m_7967_(item);
        }
    }
}
