// Stand-in for SlashBlade's KillCounter (mods.flammpfeil.slashblade.event): a kill made with a blade in the main hand counts on that blade.
package mods.flammpfeil.slashblade.event;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SlashBlade.MODID)
public class KillCounter {
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity killer)
            killer.m_21205_().getCapability(ItemSlashBlade.BLADESTATE).ifPresent(s -> s.setKillCount(s.getKillCount() + 1));
    }
}
