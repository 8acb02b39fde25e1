/*
 * Declares the sync_blacklist message, which pairs a block position with a disabled flag.
 */
package com.example.hotdeposit.network;

import com.example.hotdeposit.HotDepositMod;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncBlacklistPayload(class_2338 pos, boolean disabled) implements class_8710 {
    public static final class_8710.class_9154<SyncBlacklistPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(HotDepositMod.MODID, "sync_blacklist"));
    /**
     * Writes pos with field_48404, then disabled with field_48547, and reads them back in that
     * order into the constructor; both sides must use this same codec.
     */
    public static final class_9139<class_2540, SyncBlacklistPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, SyncBlacklistPayload::pos,
            class_9135.field_48547, SyncBlacklistPayload::disabled,
            SyncBlacklistPayload::new);

    @Override
    public class_8710.class_9154<SyncBlacklistPayload> method_56479() { return TYPE; }
}
