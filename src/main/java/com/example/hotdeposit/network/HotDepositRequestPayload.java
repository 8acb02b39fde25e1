/*
 * Declares a message with no fields, identified as deposit_request under the mod id, so only its
 * type tells the receiver to act.
 */
package com.example.hotdeposit.network;

import com.example.hotdeposit.HotDepositMod;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record HotDepositRequestPayload() implements class_8710 {
    public static final class_8710.class_9154<HotDepositRequestPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(HotDepositMod.MODID, "deposit_request"));
    /**
     * Built from one fixed instance, so nothing is written and decoding gives that instance back.
     */
    public static final class_9139<class_2540, HotDepositRequestPayload> CODEC = class_9139.method_56431(new HotDepositRequestPayload());

    @Override
    public class_8710.class_9154<HotDepositRequestPayload> method_56479() { return TYPE; }
}
