// Stand-in for SlashBlade's RequestDefinition (mods.flammpfeil.slashblade.recipe): what a blade must carry to fit a recipe slot.
package mods.flammpfeil.slashblade.recipe;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class RequestDefinition {
    @Nullable
    private final ResourceLocation name;
    private final int killCount;
    private final int refineCount;

    public RequestDefinition(@Nullable ResourceLocation name, int killCount, int refineCount) {
        this.name = name;
        this.killCount = killCount;
        this.refineCount = refineCount;
    }

    /** True when the stack is a blade named as asked (by its translation key) with at least the asked kills and refines. */
    public boolean test(ItemStack stack) {
        return stack.getCapability(ItemSlashBlade.BLADESTATE).map(s ->
                (name == null || s.getTranslationKey().equals(Util.m_137492_("item", name)))
                        && s.getKillCount() >= killCount && s.getRefine() >= refineCount).orElse(false);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (name != null) json.addProperty("name", name.toString());
        json.addProperty("killCount", killCount);
        json.addProperty("refineCount", refineCount);
        return json;
    }

    public static class Builder {
        private ResourceLocation name;
        private int killCount;
        private int refineCount;

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder name(ResourceLocation name) {
            this.name = name;
            return this;
        }

        public Builder killCount(int count) {
            this.killCount = count;
            return this;
        }

        public Builder refineCount(int count) {
            this.refineCount = count;
            return this;
        }

        public RequestDefinition build() {
            return new RequestDefinition(name, killCount, refineCount);
        }
    }
}
