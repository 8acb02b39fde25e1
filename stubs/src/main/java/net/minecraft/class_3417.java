// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_34375 = new class_3414("field_34375"), field_15197 = new class_3414("field_15197");
}
