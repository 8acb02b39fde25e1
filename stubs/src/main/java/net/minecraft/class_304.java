// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
    private int timesPressed;
    /**
     * Keeps only code, whereas Minecraft's KeyBinding also stores the translation key, key type
     * and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { BY_CODE.put(code, this); }
    public static void press(int code) { BY_CODE.get(code).timesPressed++; }

    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
}
