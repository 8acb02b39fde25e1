/*
 * Client side: a key binding sends a deposit request to the server for each press while no screen
 * is open, and a receiver stores the disabled state the server echoes back after a toggle. The
 * position and flag live in static fields, and an open container screen is re-initialised at its
 * current size so it can redraw with the new state.
 */
package com.example.hotdeposit.client;

import com.example.hotdeposit.network.HotDepositRequestPayload;
import com.example.hotdeposit.network.SyncBlacklistPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_465;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HotDepositClient implements ClientModInitializer {
    /**
     * Bound to G by default; polled at the end of each client tick.
     */
    public static class_304 depositKey;

    /**
     * Set from each SyncBlacklistPayload, whatever its position; null and false until the first
     * sync arrives.
     */
    public static class_2338 currentContainerPos = null;
    public static boolean currentContainerDisabled = false;

    @Override
    public void onInitializeClient() {
        // Register Keybinding
        depositKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hot_deposit.deposit",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G, // 'G' key
                "category.hot_deposit"
        ));

        // Client Tick event for key press
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing is sent before both a player and a world exist, or while a screen is open.
            if (client.field_1724 == null || client.field_1687 == null) return;
            if (client.field_1755 != null) return; // Don't trigger while any screen is open

            // method_1436 is drained in a loop so several presses within one tick each send their
            // own request.
            while (depositKey.method_1436()) {
                ClientPlayNetworking.send(new HotDepositRequestPayload());
            }
        });

        // Sync blacklist state from the server
        ClientPlayNetworking.registerGlobalReceiver(SyncBlacklistPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                currentContainerPos = payload.pos();
                currentContainerDisabled = payload.disabled();

                // Trigger a re-layout of the container screen if currently open
                class_310 mc = class_310.method_1551();
                class_437 currentScreen = mc.field_1755;
                if (currentScreen instanceof class_465<?> screen) {
                    // Passing the screen's own width and height to method_25423 rebuilds its
                    // layout without changing its size.
                    screen.method_25423(mc, screen.field_22789, screen.field_22790);
                }
            });
        });
    }
}
