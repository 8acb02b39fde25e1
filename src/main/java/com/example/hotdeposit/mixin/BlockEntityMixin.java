/*
 * Mixed into class_2586, this gives each block entity a disabled flag exposed through
 * BlacklistableContainer, appends it to the entity's saved NBT and restores it after loading.
 */
package com.example.hotdeposit.mixin;

import com.example.hotdeposit.util.BlacklistableContainer;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2586.class)
public class BlockEntityMixin implements BlacklistableContainer {

    /**
     * Starts false, so block entities that were never flagged count as enabled.
     */
    private boolean hot_deposit$disabled = false;

    @Override
    public boolean hot_deposit$isDisabled() { return hot_deposit$disabled; }

    @Override
    public void hot_deposit$setDisabled(boolean disabled) {
        this.hot_deposit$disabled = disabled;
    }

    // method_11007 writes and method_11014 reads the block entity's NBT
    @Inject(method = "method_11007", at = @At("TAIL"))
    private void hot_deposit$saveDisabled(class_2487 tag, class_7225.class_7874 registries, CallbackInfo ci) {
        // The key is written only when the flag is true, so an absent key means false.
        if (hot_deposit$disabled) {
            tag.method_10556("HotDepositDisabled", true);
        }
    }

    @Inject(method = "method_11014", at = @At("TAIL"))
    private void hot_deposit$loadDisabled(class_2487 tag, class_7225.class_7874 registries, CallbackInfo ci) {
        if (tag.method_10545("HotDepositDisabled")) {
            this.hot_deposit$disabled = tag.method_10577("HotDepositDisabled");
        } else {
            // The reset matters because loading data without the key must clear a flag set earlier
            // on this same object.
            this.hot_deposit$disabled = false;
        }
    }
}
