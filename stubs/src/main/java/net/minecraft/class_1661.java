// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 implements class_1263 {
    private final class_1799[] stacks = class_1263.empty(41);

    public int method_5439() { return stacks.length; }
    /**
     * An out-of-range slot throws here, whereas Minecraft's PlayerInventory returns the empty
     * stack.
     */
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
