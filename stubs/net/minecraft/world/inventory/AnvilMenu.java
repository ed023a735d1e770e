// Stand-in for Minecraft's AnvilMenu (net.minecraft.world.inventory): left + right stack give a result, as AnvilUpdateEvent's listeners or a book's enchantments say.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu {
    private final Player player;
    public ItemStack left = ItemStack.f_41583_, right = ItemStack.f_41583_, result = ItemStack.f_41583_;
    public int cost, repairItemCountCost;

    public AnvilMenu(Player player) {
        this.player = player;
    }

    /** A listener's output wins; else an enchanted book the left item accepts adds each enchantment the item can take (any in creative), equal levels rising by one. */
    public void createResult() {
        result = ItemStack.f_41583_;
        cost = repairItemCountCost = 0;
        if (left.m_41619_()) return;
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, null, 0, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (!event.getOutput().m_41619_()) {
            result = event.getOutput();
            cost = event.getCost();
            repairItemCountCost = event.getMaterialCost();
            return;
        }
        if (!right.m_150930_(Items.f_42690_) || !left.isBookEnchantable(right)) return;
        Map<Enchantment, Integer> all = EnchantmentHelper.m_44831_(left);
        boolean applied = false;
        for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(right).entrySet()) {
            if (!e.getKey().canEnchant(left) && !player.m_150110_().f_35937_) continue;
            int have = all.getOrDefault(e.getKey(), 0), lvl = e.getValue();
            all.put(e.getKey(), Math.min(e.getKey().m_6586_(), have == lvl ? lvl + 1 : Math.max(have, lvl)));
            applied = true;
        }
        if (!applied) return;
        result = left.m_41777_();
        EnchantmentHelper.m_44865_(all, result);
    }
}
