// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    public class_243 pos = new class_243(0.5, 0, 0.5);
    /**
     * Starts as an empty handler with no slots, whereas in Minecraft it starts as the player's own
     * inventory handler.
     */
    public class_1703 field_7512 = new class_1703();
    public final List<class_2561> actionBar = new ArrayList<>(), chat = new ArrayList<>();

    public class_1657(class_1937 world) { this.world = world; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public class_1661 method_31548() { return inventory; }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public double method_5707(class_243 point) { return pos.method_1025(point); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { return new class_239(); } // looks at nothing
    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
}
