// Stand-in host's example: one session of a player with the mod, printed.
package standin;

import java.util.Map;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        var player = new class_3222(new class_3218());
        var client = class_310.method_1551();
        client.join(player);
        var stone = new class_1792("stone", 64);
        var pearl = new class_1792("ender_pearl", 16);
        class_1263[] shown = {player.method_31548(), chest(player, 2, 0, class_2745.field_12569, new class_1799(stone, 40)),
            chest(player, 0, 3, class_2745.field_12574, class_1799.field_8037), chest(player, 1, 3, class_2745.field_12571, new class_1799(pearl, 1)),
            chest(player, 9, 0, class_2745.field_12569, new class_1799(pearl, 1))};
        shown[0].method_5447(0, new class_1799(stone, 5));
        shown[0].method_5447(9, new class_1799(stone, 30));
        shown[0].method_5447(10, new class_1799(pearl, 10));
        show("Start", player, shown);
        class_304.press(71); // G
        client.tick();
        show("G pressed", player, shown);
        player.useBlock(new class_2338(0, 0, 3));
        System.out.println("Double chest opened, button: " + button(client).method_25369());
        button(client).method_25306();
        System.out.println("Button pressed: " + button(client).method_25369());
        player.method_7346();
        shown[0].method_5447(11, new class_1799(pearl, 4));
        class_304.press(71);
        client.tick();
        show("Closed, 4 pearls picked up, G pressed", player, shown);
        var reloaded = new class_2595(new class_2338(1, 0, 3));
        reloaded.method_58690(((class_2595) shown[3]).method_38244(null), null);
        System.out.println("Right half saved, loaded, saved: " + reloaded.method_38244(null));
    }

    public static class_2595 chest(class_3222 player, int x, int z, class_2745 type, class_1799 stack) {
        class_2595 chest = new class_2595(new class_2338(x, 0, z));
        chest.method_5447(0, stack);
        player.method_37908().method_8501(chest.method_11016(), new class_2680(new class_2281(), Map.of(class_2281.field_10768, class_2350.field_11043, class_2281.field_10770, type)));
        player.method_37908().method_8438(chest);
        return chest;
    }

    static class_4185 button(class_310 client) { return (class_4185) client.field_1755.children.get(0); }

    static void show(String when, class_3222 player, class_1263[] shown) {
        var world = (class_3218) player.method_37908();
        System.out.println(when + ": action bar " + player.actionBar + ", chat " + player.chat + ", sounds " + world.sounds + ", particles " + world.particles);
        for (class_1263 inventory : shown) {
            String text = inventory instanceof class_2595 chest ? "  chest at " + chest.method_11016() + ":" : "  player:";
            for (int slot = 0; slot < inventory.method_5439(); slot++)
                if (!inventory.method_5438(slot).method_7960()) text += " [" + slot + "] " + inventory.method_5438(slot);
            System.out.println(text);
        }
    }
}
