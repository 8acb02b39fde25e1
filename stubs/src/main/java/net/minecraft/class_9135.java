// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
    /**
     * The Boolean object itself goes into the buffer, where Minecraft writes a byte.
     */
    public static final class_9139<class_2540, Boolean> field_48547 = class_9139.of(class_2540::add, buf -> (Boolean) buf.poll());
}
