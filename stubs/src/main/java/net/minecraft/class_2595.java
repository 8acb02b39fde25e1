// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = class_1263.empty(27);

    public class_2595(class_2338 pos) { super(pos); }
    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    /**
     * Stores the stack as given, whereas Minecraft's chest also caps its count and marks itself
     * changed.
     */
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
