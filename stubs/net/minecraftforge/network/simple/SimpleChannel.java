package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Forge's simple channel. send encodes the message under its registered id, and the
 * client in this JVM reads the id back, decodes and handles it.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, index);
        messages.put(index, new Message<>(encoder, decoder, handler));
    }

    /**
     * The target is unused, so every message goes to its handler at once on the calling thread;
     * Forge instead encodes it for each connection the target selects and decodes it on the
     * receiving side.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Integer id = ids.get(message.getClass());
        if (id == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        }
        ByteBuf wire = Unpooled.buffer();
        wire.writeByte(id);
        ((Message<M>) messages.get(id)).encoder().accept(message, new FriendlyByteBuf(wire));
        int size = wire.readableBytes();

        Message<Object> received = (Message<Object>) messages.get((int) wire.readUnsignedByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler().accept(received.decoder().apply(new FriendlyByteBuf(wire)), () -> context);
        System.out.println("Packet " + message.getClass().getSimpleName() + " (" + size + " bytes) on " + name
                + " delivered to the client, handled: " + context.getPacketHandled());
    }
}
