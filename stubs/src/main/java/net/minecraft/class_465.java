// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    protected int field_2776, field_2800;
    public class_465(T handler, class_2561 title) { super(title); }

    protected void method_25426() {
        // Fixed 176 by 166, unlike Minecraft, which reads changeable background size fields.
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }
}
