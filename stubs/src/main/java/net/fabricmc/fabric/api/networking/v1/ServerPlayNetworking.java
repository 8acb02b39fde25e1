// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final MinecraftServer SERVER = new MinecraftServer();

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.Side.C2S.receivers.putIfAbsent(type, payload -> handler.receive((T) payload, new Sender(SERVER, class_310.method_1551().serverPlayer))) == null;
    }

    /**
     * Ignores player and runs the client receiver at once; Fabric sends only to that player's
     * connection.
     */
    public static void send(class_3222 player, class_8710 payload) { PayloadTypeRegistry.Side.S2C.send(payload); }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }

    private record Sender(MinecraftServer server, class_3222 player) implements Context {}
}
