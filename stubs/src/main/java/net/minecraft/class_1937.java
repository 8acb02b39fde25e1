// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(), Map.of());
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();

    /**
     * Always false here; Minecraft's answer depends on whether this world is the client's.
     */
    public boolean method_8608() { return false; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public void method_8438(class_2586 blockEntity) { blockEntities.put(blockEntity.method_11016(), blockEntity); }
    public void method_8501(class_2338 pos, class_2680 state) { states.put(pos, state); }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
