/*
 * Mixed into class_3222, this sends the client a SyncBlacklistPayload with a menu's container
 * position and disabled flag when method_14235 finishes, and calls
 * HotDepositMod.onPlayerContainerClose when method_14247 finishes.
 */
package com.example.hotdeposit.mixin;

import com.example.hotdeposit.HotDepositMod;
import com.example.hotdeposit.network.SyncBlacklistPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerMixin {

    @Inject(method = "method_14235", at = @At("TAIL"))
    private void hot_deposit$onMenuInit(class_1703 menu, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype of class_3222 at
        // compile time.
        class_3222 player = (class_3222) (Object) this;
        class_2338 pos = HotDepositMod.getContainerPos(player, menu);
        // When getContainerPos returns null, no packet is sent.
        if (pos != null) {
            boolean disabled = HotDepositMod.isContainerDisabled(player.method_37908(), pos);
            ServerPlayNetworking.send(player, new SyncBlacklistPayload(pos, disabled));
        }
    }

    @Inject(method = "method_14247", at = @At("TAIL"))
    private void hot_deposit$onMenuClose(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        HotDepositMod.onPlayerContainerClose(player);
    }
}
