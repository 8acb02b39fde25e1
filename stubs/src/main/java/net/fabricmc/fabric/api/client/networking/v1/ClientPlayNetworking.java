// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.Side.S2C.receivers.putIfAbsent(type, payload -> handler.receive((T) payload, class_310::method_1551)) == null;
    }

    /**
     * Runs the server receiver at once on this thread, whereas Fabric sends a packet.
     */
    public static void send(class_8710 payload) { PayloadTypeRegistry.Side.C2S.send(payload); }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context { class_310 client(); }
}
