// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    /**
     * Four values with only x and z offsets, where Minecraft's Direction has six in another order,
     * so ordinals and values() differ.
     */
    field_11043(0, -1), field_11034(1, 0), field_11035(0, 1), field_11039(-1, 0);
    final int x, z;
    class_2350(int x, int z) { this.x = x; this.z = z; }
    public class_2350 method_10170() { return values()[(ordinal() + 1) % 4]; }
    public class_2350 method_10160() { return values()[(ordinal() + 3) % 4]; }
}
