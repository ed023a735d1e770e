// Stand-in for SlashBlade's ComboState (mods.flammpfeil.slashblade.registry.combo): one step of a blade's combo timeline.
package mods.flammpfeil.slashblade.registry.combo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ComboState {
    private int startFrame;
    private int endFrame;
    private Function<LivingEntity, ResourceLocation> nextOfTimeout;
    private final List<Consumer<LivingEntity>> tickActions = new ArrayList<>();
    private final List<Consumer<LivingEntity>> hitEffects = new ArrayList<>();

    /** Ticks the combo lasts before it times out: its frames are motion frames, 60 a second, three a tick. */
    public int getTimeoutIn() {
        return (endFrame - startFrame) / 3;
    }

    public ResourceLocation getNextOfTimeout(LivingEntity entity) {
        return nextOfTimeout.apply(entity);
    }

    public void tickAction(LivingEntity entity) {
        tickActions.forEach(a -> a.accept(entity));
    }

    /** Runs on each entity that an attack made in this combo hits. */
    public void hitEffect(LivingEntity target) {
        hitEffects.forEach(a -> a.accept(target));
    }

    public static class Builder {
        private final ComboState state = new ComboState();

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder startAndEnd(int start, int end) {
            state.startFrame = start;
            state.endFrame = end;
            return this;
        }

        // The host has no combo input, so neither the priority nor the state an input leads to is kept.
        public Builder priority(int priority) {
            return this;
        }

        public Builder next(Function<LivingEntity, ResourceLocation> next) {
            return this;
        }

        public Builder nextOfTimeout(Function<LivingEntity, ResourceLocation> next) {
            state.nextOfTimeout = next;
            return this;
        }

        public Builder addTickAction(Consumer<LivingEntity> action) {
            state.tickActions.add(action);
            return this;
        }

        public Builder addHitEffect(Consumer<LivingEntity> effect) {
            state.hitEffects.add(effect);
            return this;
        }

        public ComboState build() {
            return state;
        }
    }

    /** Runs the action put at the tick that has elapsed since the wielder's blade entered its current combo. */
    public static class TimeLineTickAction implements Consumer<LivingEntity> {
        private final Map<Integer, Consumer<LivingEntity>> timeLine;

        private TimeLineTickAction(Map<Integer, Consumer<LivingEntity>> timeLine) {
            this.timeLine = timeLine;
        }

        public static Builder getBuilder() {
            return new Builder();
        }

        @Override
        public void accept(LivingEntity entity) {
            entity.m_21205_().getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> {
                Consumer<LivingEntity> action = timeLine.get((int) (entity.m_9236_().m_46467_() - state.getLastActionTime()));
                if (action != null) action.accept(entity);
            });
        }

        public static class Builder {
            private final Map<Integer, Consumer<LivingEntity>> timeLine = new HashMap<>();

            public Builder put(int tick, Consumer<LivingEntity> action) {
                timeLine.put(tick, action);
                return this;
            }

            public Consumer<LivingEntity> build() {
                return new TimeLineTickAction(timeLine);
            }
        }
    }
}
