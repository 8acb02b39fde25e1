/*
 * Declares the toggle_blacklist message, whose only field is a block position; HandledScreenMixin
 * sends one per button press.
 */
package com.example.hotdeposit.network;

import com.example.hotdeposit.HotDepositMod;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ToggleBlacklistPayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<ToggleBlacklistPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(HotDepositMod.MODID, "toggle_blacklist"));
    /**
     * The position is the whole encoding: it is written with field_48404 and rebuilt through the
     * record constructor.
     */
    public static final class_9139<class_2540, ToggleBlacklistPayload> CODEC = class_9139.method_56434(class_2338.field_48404, ToggleBlacklistPayload::pos, ToggleBlacklistPayload::new);

    @Override
    public class_8710.class_9154<ToggleBlacklistPayload> method_56479() { return TYPE; }
}
