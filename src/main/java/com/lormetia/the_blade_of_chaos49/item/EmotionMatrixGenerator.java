/*
 * An item used on a living entity that places a delirium flame at the target, costs one durability
 * and raises a Spiritual Matrix counter stored in the stack's tag, capped at 10. The interaction
 * method forwards to the static ignite method on the server. The tooltip reads the same tag key to
 * show the counter out of 10.
 */
package com.lormetia.the_blade_of_chaos49.item;

import com.lormetia.the_blade_of_chaos49.register.TBCBlock;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EmotionMatrixGenerator extends Item {
    private static final String SPIRITUAL_MATRIX = "SpiritualMatrix";
    public EmotionMatrixGenerator(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if(player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            return ignite(player, target ,stack, hand);
        }
    }
    /**
     * Being public and static, this can be called with any stack and hand, so it repeats the
     * client-side check itself.
     */
    public static InteractionResult ignite(Player player, LivingEntity target, ItemStack stack, InteractionHand hand) {
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Refuses use at the last durability point, so the stack is never broken here. For
        // example, with 100 max damage, a stack at 99 damage fails, while one at 98 goes to 99.
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            return InteractionResult.FAIL;
        }
        Level level = target.m_9236_();
        BlockPos targetPos = target.m_20183_();
        // The flame is placed only if the target's block position is air. Otherwise, durability
        // and the counter still change.
        if (level.m_8055_(targetPos).m_60795_()){
            level.m_7731_(targetPos,TBCBlock.delirium_flame.get().m_49966_(),3);
        }
       stack.m_41622_(1,player,p->p.m_21190_(hand));

        CompoundTag tag = stack.m_41784_();
        // A missing key reads as 0. The count stops at 10, and further uses leave it there.
        int matrix = tag.m_128451_(SPIRITUAL_MATRIX);
        if(matrix<10){
            matrix++;
            tag.m_128405_(SPIRITUAL_MATRIX, matrix);
        }
        return InteractionResult.CONSUME;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41784_();
        int matrix = tag.m_128451_(SPIRITUAL_MATRIX);
        // Builds " -<translated label>:", then the next line appends the count and "/10- ", for
        // example "7/10- ".
        String dis =" -"+ Component.m_237115_("tips.the_blade_of_chaos49.emotion_matrix_generator").getString()+":";
        tooltip.add(Component.m_237115_("item.the_blade_of_chaos49.emotion_matrix_generator.desc_1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_(dis+matrix+"/10- ").m_130940_(ChatFormatting.BLUE));
    }
}
