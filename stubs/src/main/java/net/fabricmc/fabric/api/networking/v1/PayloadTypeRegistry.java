// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.*;

public interface PayloadTypeRegistry<B> {
    void register(class_8710.class_9154<?> id, class_9139<? super B, ?> codec);

    static PayloadTypeRegistry<class_2540> playC2S() { return Side.C2S; }
    static PayloadTypeRegistry<class_2540> playS2C() { return Side.S2C; }

    @SuppressWarnings("unchecked")
    enum Side implements PayloadTypeRegistry<class_2540> {
        C2S, S2C;

        private final Map<Object, class_9139<class_2540, class_8710>> codecs = new HashMap<>();
        public final Map<Object, Consumer<class_8710>> receivers = new HashMap<>();

        public void register(class_8710.class_9154<?> id, class_9139<? super class_2540, ?> codec) { codecs.put(id, (class_9139<class_2540, class_8710>) codec); }

        /**
         * Fabric's registry only records codecs; this stub also round-trips the payload through
         * its codec and calls the receiver at once.
         */
        public void send(class_8710 payload) {
            class_9139<class_2540, class_8710> codec = codecs.get(payload.method_56479());
            class_2540 buf = new class_2540();
            codec.encode(buf, payload);
            receivers.get(payload.method_56479()).accept(codec.decode(buf));
        }
    }
}
