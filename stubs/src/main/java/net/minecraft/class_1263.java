// Stand-in for Minecraft's Inventory.
package net.minecraft;

import java.util.Collections;

public interface class_1263 {
    int method_5439();
    class_1799 method_5438(int slot);
    void method_5447(int slot, class_1799 stack);
    /**
     * Empty here; Minecraft's Inventory leaves it abstract.
     */
    default void method_5431() {}
    default boolean method_5437(int slot, class_1799 stack) { return true; }
    default int method_5444() { return 64; }

    static class_1799[] empty(int size) { return Collections.nCopies(size, class_1799.field_8037).toArray(new class_1799[0]); }
}
