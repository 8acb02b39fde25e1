// Stand-in for Minecraft's ChestBlock.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2745> field_10770 = new class_2769<>();
    public static final class_2769<class_2350> field_10768 = new class_2769<>();

    /**
     * Ignores ignoreBlocked; in Minecraft, when it is false, a blocked chest gives null.
     */
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        class_1263 chest = (class_1263) world.method_8321(pos);
        class_2745 type = state.method_11654(field_10770);
        if (type == class_2745.field_12569) return chest;
        class_2350 facing = state.method_11654(field_10768);
        class_1263 other = (class_1263) world.method_8321(pos.method_10093(type == class_2745.field_12574 ? facing.method_10170() : facing.method_10160()));
        return type == class_2745.field_12571 ? new class_1258(chest, other) : new class_1258(other, chest);
    }
}
