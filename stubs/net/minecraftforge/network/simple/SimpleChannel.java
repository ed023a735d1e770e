// Stand-in for Forge's SimpleChannel (net.minecraftforge.network.simple): indexed messages with encoder, decoder and handler.
package net.minecraftforge.network.simple;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record MessageType<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                 Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, MessageType<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        for (MessageType<?> m : messages.values())
            if (m.index() == index) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        messages.put(messageType, new MessageType<>(index, messageType, encoder, decoder, handler));
    }

    public Map<Class<?>, MessageType<?>> getMessages() {
        return Collections.unmodifiableMap(messages);
    }

    /**
     * No real network: the message is encoded to a FriendlyByteBuf, decoded and handed to its handler at once on the
     * receiving side (for server-to-client targets, the single-player client, which sees every entity of the integrated world).
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MessageType<M> type = (MessageType<M>) messages.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder().accept(message, buf);
        M decoded = type.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(target.getDirection());
        type.handler().accept(decoded, () -> ctx);
    }
}
