/*
 * Puts a button on class_465 screens after method_25426 runs, labelled by whether
 * HotDepositClient's current container is excluded; a press sends that container's position in a
 * ToggleBlacklistPayload.
 */
package com.example.hotdeposit.mixin;

import com.example.hotdeposit.client.HotDepositClient;
import com.example.hotdeposit.network.ToggleBlacklistPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {
    @Shadow protected int field_2776;
    @Shadow protected int field_2800;

    /**
     * Only satisfies class_437's constructor for compiling; Mixin merges these members into the
     * target and never builds this class.
     */
    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    // Shows the synced flag; a press asks to flip it.
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void hot_deposit$addToggleButton(CallbackInfo ci) {
        // No button at all when the client holds no container position.
        if (HotDepositClient.currentContainerPos == null) return;
        String label = HotDepositClient.currentContainerDisabled ? "button.hot_deposit.disabled" : "button.hot_deposit.enabled";
        // The press reads currentContainerPos when it happens, not at build time; the 100 by 20
        // button sits at field_2776 and field_2800 minus 22.
        this.method_37063(class_4185.method_46430(class_2561.method_43471(label),
                        button -> ClientPlayNetworking.send(new ToggleBlacklistPayload(HotDepositClient.currentContainerPos)))
                .method_46434(this.field_2776, this.field_2800 - 22, 100, 20).method_46431());
    }
}
