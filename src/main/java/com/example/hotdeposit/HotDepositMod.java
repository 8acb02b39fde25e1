/*
 * Server-side item deposit triggered by a client request: performHotDeposit scans a cube of blocks
 * around the player and, for containers that already hold a matching item, moves the player's
 * matching stacks in through insertItemIntoContainer, then reports the result with sound,
 * particles and an action-bar message. A separate toggle request flips a per-container disabled
 * flag, copies it to the other half of a double chest found by getOtherHalfOfDoubleChest, and
 * echoes the new state to the requester. isContainerDisabled checks both halves, so the scan skips
 * a pair when either half is flagged. The static pendingContainerOpens map is filled on block use,
 * cleared by onPlayerContainerClose, and serves as the last fallback in getContainerPos.
 */
package com.example.hotdeposit;

import com.example.hotdeposit.network.HotDepositRequestPayload;
import com.example.hotdeposit.network.SyncBlacklistPayload;
import com.example.hotdeposit.network.ToggleBlacklistPayload;
import com.example.hotdeposit.util.BlacklistableContainer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public class HotDepositMod implements ModInitializer {
    public static final String MODID = "hot_deposit";

    /**
     * Keyed by player UUID, holding the last block with a class_1263 block entity that the player
     * used on the server; written by the UseBlockCallback, removed by onPlayerContainerClose, and
     * read only as the last resort in getContainerPos.
     */
    public static final Map<UUID, class_2338> pendingContainerOpens = new HashMap<>();

    @Override
    public void onInitialize() {
        // Register Networking Payload Types
        PayloadTypeRegistry.playC2S().register(HotDepositRequestPayload.TYPE, HotDepositRequestPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleBlacklistPayload.TYPE, ToggleBlacklistPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncBlacklistPayload.TYPE, SyncBlacklistPayload.CODEC);

        // Register Networking Event Handlers
        ServerPlayNetworking.registerGlobalReceiver(HotDepositRequestPayload.TYPE, (payload, context) -> {
            // The payload carries nothing that is read; the deposit is queued through
            // server().execute with only the sending player.
            context.server().execute(() -> performHotDeposit(context.player()));
        });

        ServerPlayNetworking.registerGlobalReceiver(ToggleBlacklistPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_2338 pos = payload.pos();
                // The method_5707 result is compared against 8 * 8 = 64, and a request that
                // exceeds it is dropped before any block-entity lookup, keeping the toggle to
                // positions near the player.
                if (player.method_5707(class_243.method_24953(pos)) > 8.0D * 8.0D) return;
                class_2586 be = player.method_37908().method_8321(pos);
                if (be instanceof BlacklistableContainer container) {
                    // The new state is the inverse of the current flag, so repeated requests
                    // alternate; method_5431 follows each write.
                    boolean newDisabled = !container.hot_deposit$isDisabled();
                    container.hot_deposit$setDisabled(newDisabled);
                    be.method_5431();

                    // Sync back to the requesting player
                    ServerPlayNetworking.send(player, new SyncBlacklistPayload(pos, newDisabled));

                    // Check for double chest
                    class_2680 state = player.method_37908().method_8320(pos);
                    // The partner half of a double chest receives the same flag so the pair
                    // behaves as one container; only the requesting player gets the sync payload,
                    // and only for the clicked position.
                    class_2338 otherHalf = getOtherHalfOfDoubleChest(player.method_37908(), pos, state);
                    if (otherHalf != null) {
                        class_2586 otherBe = player.method_37908().method_8321(otherHalf);
                        if (otherBe instanceof BlacklistableContainer otherContainer) {
                            otherContainer.hot_deposit$setDisabled(newDisabled);
                            otherBe.method_5431();
                        }
                    }
                }
            });
        });

        // Remember the last container block each player used, as a fallback for getContainerPos
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only server-side uses by a class_3222 are recorded; the hit position is stored when
            // its block entity is a class_1263, overwriting any earlier entry for that player.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                class_2338 pos = hitResult.method_17777();
                class_2586 be = world.method_8321(pos);
                if (be instanceof class_1263) {
                    pendingContainerOpens.put(serverPlayer.method_5667(), pos);
                }
            }
            // The callback returns one fixed result in every branch; its only effect is the
            // recording above.
            return class_1269.field_5811;
        });

        // Register Config
        HotDepositConfig.load();
    }

    /**
     * Removing the entry keeps a later getContainerPos from falling back to a container the player
     * has closed.
     */
    public static void onPlayerContainerClose(class_3222 player) {
        pendingContainerOpens.remove(player.method_5667());
    }

    /**
     * Resolves the block position behind an open menu in three tries, and the first success wins:
     * a slot whose inventory is itself a block entity, then the block hit by a raycast of length
     * 8.0 if it has a class_1263 block entity, then the entry in pendingContainerOpens, which is
     * null if none was recorded.
     */
    public static class_2338 getContainerPos(class_3222 player, class_1703 menu) {
        // Try to find a slot that belongs to a block entity in the menu
        for (class_1735 slot : menu.field_7761) {
            if (slot.field_7871 instanceof class_2586 be) {
                return be.method_11016();
            }
        }

        // Try player's raycast pos
        class_239 hit = player.method_5745(8.0D, 0.0F, false);
        // Only the field_1332 hit type is cast to class_3965; any other hit falls through to the
        // tracker.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = ((class_3965) hit).method_17777();
            class_2586 be = player.method_37908().method_8321(pos);
            if (be instanceof class_1263) {
                return pos;
            }
        }

        // Fallback to tracker
        return pendingContainerOpens.get(player.method_5667());
    }

    /**
     * A container counts as disabled when either its own flag or its double-chest partner's flag
     * is set, so a pair with only one flagged half still blocks deposits into both.
     */
    public static boolean isContainerDisabled(class_1937 level, class_2338 pos) {
        class_2586 be = level.method_8321(pos);
        if (be instanceof BlacklistableContainer container) {
            if (container.hot_deposit$isDisabled()) return true;
        }
        // Check other half of double chest
        class_2680 state = level.method_8320(pos);
        class_2338 otherHalf = getOtherHalfOfDoubleChest(level, pos, state);
        if (otherHalf != null) {
            class_2586 otherBe = level.method_8321(otherHalf);
            if (otherBe instanceof BlacklistableContainer otherContainer) {
                if (otherContainer.hot_deposit$isDisabled()) return true;
            }
        }
        return false;
    }

    public static class_2338 getOtherHalfOfDoubleChest(class_1937 level, class_2338 pos, class_2680 state) {
        // Returns null for any block that is not a class_2281 or lacks either state property
        // field_10770 or field_10768, which guards the method_11654 lookups below.
        if (!(state.method_26204() instanceof class_2281) || !state.method_28498(class_2281.field_10770) || !state.method_28498(class_2281.field_10768)) return null;
        class_2745 type = state.method_11654(class_2281.field_10770);
        // Type field_12569 has no partner; for any other type the partner is one block away, in
        // the field_10768 direction rotated by method_10170 for field_12574 and by method_10160
        // otherwise.
        if (type != class_2745.field_12569) {
            class_2350 dir = state.method_11654(class_2281.field_10768);
            class_2350 offset = type == class_2745.field_12574 ? dir.method_10170() : dir.method_10160();
            return pos.method_10093(offset);
        }
        return null;
    }

    public static void performHotDeposit(class_3222 player) {
        try {
            class_1937 level = player.method_37908();
            class_2338 playerPos = player.method_24515();
            class_1661 playerInv = player.method_31548();

            boolean depositedAny = false;
            int totalItemsDeposited = 0;
            // Holds positions already handled, including partner halves of double chests, so the
            // scan does not visit a double chest a second time from its other half.
            Set<class_2338> processedPositions = new HashSet<>();

            HotDepositConfig config = HotDepositConfig.get();
            int radius = config.scanRadius;

            // The scan covers a cube of side 2 * radius + 1; with scanRadius 4 that is 9 * 9 * 9 =
            // 729 positions, each with a block-entity and a block-state lookup.
            class_2338 min = playerPos.method_10069(-radius, -radius, -radius);
            class_2338 max = playerPos.method_10069(radius, radius, radius);

            for (class_2338 pos : class_2338.method_10097(min, max)) {
                class_2338 targetPos = pos.method_10062();
                if (processedPositions.contains(targetPos)) continue;

                class_2586 be = level.method_8321(targetPos);
                class_2680 state = level.method_8320(targetPos);
                class_1263 container = null;

                // Chest blocks take their container from class_2281.method_17458; the partner is
                // marked processed before the disabled check, and since isContainerDisabled also
                // looks at the partner, a disabled pair is skipped as a whole.
                if (state.method_26204() instanceof class_2281 chestBlock) {
                    container = class_2281.method_17458(chestBlock, state, level, targetPos, true);
                    class_2338 otherHalf = getOtherHalfOfDoubleChest(level, targetPos, state);
                    if (otherHalf != null) {
                        processedPositions.add(otherHalf.method_10062());
                    }
                } else if (be instanceof class_1263 inv) {
                    container = inv;
                }

                if (container == null) continue;

                if (isContainerDisabled(level, targetPos)) continue;
                processedPositions.add(targetPos);

                // Player slots 0 to 35 are scanned, or 9 to 35 when includeHotbar is off, so 36 or
                // 27 stacks; the first nine slots are the ones left out.
                int startSlot = config.includeHotbar ? 0 : 9;
                boolean containerDeposited = false;

                for (int i = startSlot; i < 36; i++) {
                    class_1799 playerStack = playerInv.method_5438(i);
                    if (playerStack.method_7960()) continue;

                    boolean hasMatchingItem = false;
                    // A stack is deposited only when the container already holds a stack that
                    // class_1799.method_31577 accepts as matching, so a container never receives
                    // an item kind it lacks.
                    for (int slot = 0; slot < container.method_5439(); slot++) {
                        class_1799 containerStack = container.method_5438(slot);
                        if (!containerStack.method_7960() && class_1799.method_31577(playerStack, containerStack)) {
                            hasMatchingItem = true;
                            break;
                        }
                    }

                    // insertItemIntoContainer sets playerStack to its remainder, so later
                    // containers in the scan see only what is left.
                    if (hasMatchingItem) {
                        int depositedCount = insertItemIntoContainer(container, playerStack);
                        if (depositedCount > 0) {
                            depositedAny = true;
                            containerDeposited = true;
                            totalItemsDeposited += depositedCount;
                        }
                    }
                }

                // Particles are drawn once per container that received items, from one block above
                // the player's position to the container's block.
                if (containerDeposited && config.spawnParticles && level instanceof class_3218 serverLevel) {
                    class_243 start = player.method_19538().method_1031(0, 1.0, 0);
                    class_243 end = class_243.method_24953(targetPos);
                    spawnParticleLine(serverLevel, start, end);
                }
            }

            // Sound and message depend only on items actually moved; totalItemsDeposited sums the
            // counts across all containers.
            if (depositedAny) {
                if (config.playSound) {
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_34375, class_3419.field_15245, 0.8F, 1.2F);
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15197, class_3419.field_15245, 0.4F, 1.0F);
                }

                if (config.showActionBarMessage) {
                    player.method_7353(class_2561.method_43469("message.hot_deposit.success", totalItemsDeposited), true);
                }
            } else {
                if (config.showActionBarMessage) {
                    player.method_7353(class_2561.method_43471("message.hot_deposit.no_items"), true);
                }
            }

            // Runs once on the player's current menu field_7512 after the whole scan rather than
            // after each container.
            player.field_7512.method_7623();
        } catch (Exception e) {
            // Any exception ends the scan and is shown to the player as red text with
            // e.toString(), plus a printed stack trace; items already moved stay where they are.
            player.method_7353(class_2561.method_43470("§c[HotDeposit Error] " + e.toString()), false);
            e.printStackTrace();
        }
    }

    /**
     * Moves as much of playerStack as fits, returns the count moved and sets playerStack to the
     * remainder. Example: 40 items and one matching slot holding 50 with limit 64: pass 1 adds 14,
     * leaving 26; pass 2 puts 26 into the first empty slot, so 40 is returned and playerStack is
     * set to 0.
     */
    public static int insertItemIntoContainer(class_1263 container, class_1799 playerStack) {
        int originalCount = playerStack.method_7947();
        int remaining = originalCount;

        // Pass 1: Merge into stacks with matching items
        for (int slot = 0; slot < container.method_5439(); slot++) {
            // Slots that method_5437 rejects for this stack are skipped in both passes.
            if (!container.method_5437(slot, playerStack)) continue;
            class_1799 slotStack = container.method_5438(slot);
            if (!slotStack.method_7960() && class_1799.method_31577(playerStack, slotStack)) {
                // The per-slot limit is the smaller of the container's limit and the stack's own,
                // so an item limited to 16 stops at 16 even when the container allows 64.
                int maxStackSize = Math.min(container.method_5444(), slotStack.method_7914());
                int space = maxStackSize - slotStack.method_7947();
                if (space > 0) {
                    int toAdd = Math.min(space, remaining);
                    slotStack.method_7933(toAdd);
                    remaining -= toAdd;
                    container.method_5431();
                    if (remaining <= 0) break;
                }
            }
        }

        // Pass 2: Place into empty slots
        if (remaining > 0) {
            for (int slot = 0; slot < container.method_5439(); slot++) {
                if (!container.method_5437(slot, playerStack)) continue;
                class_1799 slotStack = container.method_5438(slot);
                if (slotStack.method_7960()) {
                    int maxStackSize = Math.min(container.method_5444(), playerStack.method_7914());
                    int toAdd = Math.min(maxStackSize, remaining);
                    // New stacks are built from playerStack via method_7972 with count toAdd; the
                    // player's own count changes only after both passes.
                    class_1799 newStack = playerStack.method_7972();
                    newStack.method_7939(toAdd);
                    container.method_5447(slot, newStack);
                    remaining -= toAdd;
                    container.method_5431();
                    if (remaining <= 0) break;
                }
            }
        }

        // When nothing moved, playerStack is left unchanged.
        int deposited = originalCount - remaining;
        if (deposited > 0) {
            playerStack.method_7939(remaining);
        }

        return deposited;
    }

    /**
     * Spawns one class_2398.field_11211 particle at evenly spaced points from start to end
     * inclusive; steps is distance * 2.5 truncated, so a 4-block line gives 10 steps and 11
     * particles 0.4 apart.
     */
    public static void spawnParticleLine(class_3218 level, class_243 start, class_243 end) {
        double distance = start.method_1022(end);
        int steps = (int) (distance * 2.5);
        for (int i = 0; i <= steps; i++) {
            double ratio = (double) i / steps;
            double x = start.field_1352 + (end.field_1352 - start.field_1352) * ratio;
            double y = start.field_1351 + (end.field_1351 - start.field_1351) * ratio;
            double z = start.field_1350 + (end.field_1350 - start.field_1350) * ratio;
            level.method_14199(class_2398.field_11211, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }
}
