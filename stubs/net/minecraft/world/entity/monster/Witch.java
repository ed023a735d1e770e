// Stand-in for Minecraft's Witch (net.minecraft.world.entity.monster): a witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Witch extends Mob {
    public Witch(EntityType<? extends Witch> type, Level level) {
        super(type, level);
    }
}
