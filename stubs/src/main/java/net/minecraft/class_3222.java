// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) { super(world); }

    public void useBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        boolean passed = UseBlockCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, new class_3965(pos)) == class_1269.field_5811;
        if (passed && state.method_26204() instanceof class_2281 chest) {
            field_7512 = new class_1703();
            class_1263 inventory = class_2281.method_17458(chest, state, method_37908(), pos, false);
            for (int slot = 0; slot < inventory.method_5439(); slot++) field_7512.field_7761.add(new class_1735(inventory));
            class_310.method_1551().method_1507(new class_465<>(field_7512, null));
            method_14235(field_7512);
        }
    }

    public void method_14235(class_1703 handler) {}

    public void method_7346() { method_14247(); }
    /**
     * Also clears the client screen and installs an empty handler; Minecraft restores the player's
     * own inventory handler.
     */
    public void method_14247() { field_7512 = new class_1703(); class_310.method_1551().method_1507(null); }
}
