// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638();
    public class_437 field_1755;
    public class_3222 serverPlayer;
    public static class_310 method_1551() { return INSTANCE; }

    public void join(class_3222 player) { serverPlayer = player; field_1755 = null; }

    public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.method_25423(this, 427, 240); }

    /**
     * Runs at once on any thread; Minecraft queues tasks that come from other threads.
     */
    public void execute(Runnable task) { task.run(); }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
