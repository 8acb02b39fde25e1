/*
 * Drives the mod through direct calls: Example's printed run, a config file with radius 2 and the
 * hotbar included, and the exclusion flag through the toggle message, double chests, the
 * open-screen sync, the key press and saved data. The config and the client singleton are static,
 * so the config test reloads the defaults before its assertions.
 */
package com.example.hotdeposit;

import static org.junit.jupiter.api.Assertions.*;

import com.example.hotdeposit.client.HotDepositClient;
import com.example.hotdeposit.network.ToggleBlacklistPayload;
import com.example.hotdeposit.util.BlacklistableContainer;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import standin.Example;

class HotDepositTest {
    /**
     * A maximum of 16 keeps the stacking arithmetic short: 15 plus 3 fills one slot to 16 and
     * leaves 2.
     */
    static final class_1792 PEARL = new class_1792("ender_pearl", 16);
    final class_3222 player = new class_3222(new class_3218());

    /**
     * Throws ClassCastException unless the chest class implements BlacklistableContainer at
     * runtime.
     */
    static BlacklistableContainer flag(class_2595 chest) {
        return (BlacklistableContainer) chest;
    }

    @Test
    void exampleDepositsWithTheKeyAndExcludesWithTheScreenButton() {
        // Captures what Example.main prints; each listed fragment must then appear somewhere in
        // it.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Example.main(null);
        System.setOut(console);
        for (String part : new String[] {"[Deposited 40 items], chat [], sounds [field_34375, field_15197], particles 14\n  player: [0] 5 stone\n  chest at 2 0 0: [0] 64 stone [1] 6 stone",
            "1 0 3: [0] 11 ender_pearl\n  chest at 9 0 0: [0] 1 ender_pearl\nDouble chest opened, button: Deposits: On", "Off", "No items", "[11] 4 ender_pearl", "{HotDepositDisabled=true}"}) {
            assertTrue(out.toString().contains(part), part);
        }
    }

    @Test
    void depositFollowsTheConfigFileKeepsToTheItemLimitAndReportsAFailure() throws Exception {
        Path file = Path.of("config", "hot_deposit.json");
        // Removing the file makes load() take the write-defaults branch, and pretty printing puts
        // the space after the colon checked next.
        Files.deleteIfExists(file);
        HotDepositConfig.load();
        assertTrue(Files.readString(file).contains("\"scanRadius\": 5"));
        Files.writeString(file, "{\"scanRadius\": 2, \"includeHotbar\": true}");
        HotDepositConfig.load();
        Files.delete(file);
        class_2595 far = Example.chest(player, -3, 0, class_2745.field_12569, new class_1799(PEARL, 1));
        class_2595 near = Example.chest(player, 1, 0, class_2745.field_12569, new class_1799(PEARL, 15));
        player.method_31548().method_5447(0, new class_1799(PEARL, 3));
        // With no open screen handler the deposit hits a NullPointerException; the last assertion
        // expects it in chat, while the counts show items already moved.
        player.field_7512 = null;
        HotDepositMod.performHotDeposit(player);
        // The file is gone, so this writes and loads the defaults again, leaving radius 5 and no
        // hotbar for the other tests.
        HotDepositConfig.load();
        // The chest made at -3 lies outside radius 2 and keeps 1; the 3 pearls from slot 0 top the
        // near chest's 15 up to 16 and put 2 in its next slot.
        assertEquals("1 16 2", far.method_5438(0).method_7947() + " " + near.method_5438(0).method_7947() + " " + near.method_5438(1).method_7947());
        assertTrue(player.chat.get(0).getString().startsWith("§c[HotDeposit Error] java.lang.NullPointerException"));
    }

    @Test
    void toggleReachesEightBlocksSetsBothHalvesIsSyncedOnOpenAndDataWithoutItIsEnabled() {
        // Makes this player the sender that server handlers receive, and clears any open client
        // screen.
        class_310.method_1551().join(player);
        class_2595 far = Example.chest(player, 8, 0, class_2745.field_12569, class_1799.field_8037);
        class_2595 left = Example.chest(player, 0, 2, class_2745.field_12574, new class_1799(PEARL, 1));
        class_2595 right = Example.chest(player, 1, 2, class_2745.field_12571, class_1799.field_8037);
        // The later check shows that this toggle leaves the chest at 8 enabled.
        ClientPlayNetworking.send(new ToggleBlacklistPayload(far.method_11016()));
        flag(right).hot_deposit$setDisabled(true);
        player.method_31548().method_5447(9, new class_1799(PEARL, 3));
        HotDepositMod.performHotDeposit(player);
        // Left keeps its single pearl: with the right half disabled, the double chest takes
        // nothing from slot 9.
        assertEquals(1, left.method_5438(0).method_7947());
        ClientPlayNetworking.send(new ToggleBlacklistPayload(left.method_11016()));
        assertTrue(!flag(far).hot_deposit$isDisabled() && flag(left).hot_deposit$isDisabled() && flag(right).hot_deposit$isDisabled());
        HotDepositClient.currentContainerDisabled = false;
        // Opening the disabled chest must set the client flag, which was reset just above to prove
        // that it changed.
        player.useBlock(left.method_11016());
        assertTrue(HotDepositClient.currentContainerDisabled);
        // press throws unless some binding uses code 71, and the tick that follows consumes the
        // one press.
        class_304.press(71); // G
        class_310.method_1551().tick();
        assertEquals(1, player.actionBar.size()); // the screen is open
        player.method_14247(); // ESC on the client
        class_310.method_1551().tick();
        assertNull(HotDepositMod.pendingContainerOpens.get(player.method_5667()));
        // Loads the far chest's saved data, written while it was enabled, into the left chest,
        // which must clear the flag.
        left.method_58690(far.method_38244(null), null);
        assertFalse(flag(left).hot_deposit$isDisabled());
    }
}
