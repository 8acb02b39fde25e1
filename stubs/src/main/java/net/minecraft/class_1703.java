// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.*;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    public void method_7623() {}
}
