// Stand-in for SlashBlade's CapabilityConcentrationRank (mods.flammpfeil.slashblade.capability.concentrationrank): the rank capability, attached to every living entity.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import mods.flammpfeil.slashblade.SlashBlade;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SlashBlade.MODID)
public class CapabilityConcentrationRank {
    public static final Capability<IConcentrationRank> RANK_POINT = CapabilityManager.get(new CapabilityToken<>() {});

    @SubscribeEvent
    public static void onAttach(AttachCapabilitiesEvent<Entity> event) {
        Object object = event.getObject();
        if (object instanceof LivingEntity) event.addCapability(SlashBlade.prefix("concentration"), new ConcentrationRankCapabilityProvider());
    }
}
