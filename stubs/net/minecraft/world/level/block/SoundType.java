// Stand-in for Minecraft's SoundType (net.minecraft.world.level.block): a block's sound set (it carries nothing here: no sound is played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56745_ = new SoundType();
}
