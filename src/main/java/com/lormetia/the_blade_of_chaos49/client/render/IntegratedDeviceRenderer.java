package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.block.IntegratedDeviceBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Renders the items in an integrated device's inventory as ground-style item models. Slot 0 sits
 * in the middle above the block, and the other filled slots sit on a ring around it that spins and
 * bobs with game time. Each item is drawn inside its own push and pop, so one item's transform
 * never leaks into the next.
 */
public class IntegratedDeviceRenderer implements BlockEntityRenderer<IntegratedDeviceBlockEntity> {

    public IntegratedDeviceRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(IntegratedDeviceBlockEntity be, float partialTick, PoseStack pose,
                       MultiBufferSource buffer, int light, int overlay) {
        ItemStackHandler inv = be.getInventory();
        // Adding the partial tick smooths the motion between ticks. With no level, time stays at 0
        // and the ring items do not spin.
        double gameTime = be.m_58904_() != null ? be.m_58904_().m_46467_() + partialTick : 0;

        for (int i = 0; i < inv.getSlots(); i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.m_41619_()) continue;

            pose.m_85836_();

            // slot 0 sits in the centre, the others circle around it
            if (i == 0) {
                pose.m_85837_(0.5, 0.75, 0.5);
                pose.m_85841_(0.6f, 0.6f, 0.6f);
            } else {
                double angle = 0;
                // Slots 1 to 8 are spaced 45 degrees (pi/4) apart and rotate at 0.02 radians per
                // tick. Slot 9 and higher keep angle 0 and sit fixed at x = 1.05, z = 0.5.
                if (i < 9) {
                    double speed = 0.02;
                    double indexOffset = (i - 1) * (Math.PI / 4.0);
                    angle = (gameTime * speed) + indexOffset;
                }

                double radius = 0.55;
                float x = (float) (0.5 + Math.cos(angle) * radius);
                float z = (float) (0.5 + Math.sin(angle) * radius);

                // Bobs 0.05 above and below a height of 0.6, and the slot index shifts the phase
                // so items do not move in step.
                pose.m_85837_(x, 0.6 + Math.sin(gameTime * 0.03 + i) * 0.05, z);
                pose.m_85841_(0.5f, 0.5f, 0.5f);
            }

            Minecraft.m_91087_().m_91291_().m_269128_(stack,
                    ItemDisplayContext.GROUND, light, overlay, pose, buffer, be.m_58904_(), 0);

            pose.m_85849_();
        }
    }
}
