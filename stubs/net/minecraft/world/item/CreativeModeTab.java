// Stand-in for Minecraft's CreativeModeTab (net.minecraft.world.item): a creative tab with its title, icon, background and content generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.tterrag.registrate.Registrate;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.RegistryManager;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    @Nullable
    private final ResourceLocation backgroundLocation;
    private final DisplayItemsGenerator displayItemsGenerator;
    @Nullable
    private ItemStack iconItemStack;

    private CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.backgroundLocation = b.backgroundLocation;
        this.displayItemsGenerator = b.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    /** The icon stack, made by the icon supplier on first use. */
    public ItemStack getIconItem() {
        if (iconItemStack == null) iconItemStack = iconGenerator.get();
        return iconItemStack;
    }

    @Nullable
    public ResourceLocation getBackgroundLocation() { return backgroundLocation; }

    public DisplayItemsGenerator getDisplayItemsGenerator() { return displayItemsGenerator; }

    /** The tab's contents: what its generator outputs, the items Registrate's .tab(key) put in it, then what the
     *  mods add on BuildCreativeModeTabContentsEvent. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Always built as if the viewer had permissions, and the visibility argument is ignored,
        // so stacks meant only for the search tab are listed too, unlike vanilla.
        displayItemsGenerator.accept(new ItemDisplayParameters(true), (stack, visibility) -> items.add(stack));
        ResourceLocation id = RegistryManager.ACTIVE.getRegistry(Registries.CREATIVE_MODE_TAB).getKey(this);
        if (id == null) return items;
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
        Registrate.getTabItems(key).forEach(item -> items.add(new ItemStack(item)));
        StandInLauncher.postModBuses(new BuildCreativeModeTabContentsEvent(key, (stack, v) -> items.add(stack)));
        return items;
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        @Nullable
        private ResourceLocation backgroundLocation;
        private DisplayItemsGenerator displayItemsGenerator = (params, output) -> { };

        public Builder m_257941_(Component title) {
            displayName = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            iconGenerator = icon;
            return this;
        }

        public Builder withBackgroundLocation(ResourceLocation location) {
            backgroundLocation = location;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    /**
     * Holds only the permission flag; vanilla's record also carries the enabled feature flags and
     * a holder lookup.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
}
