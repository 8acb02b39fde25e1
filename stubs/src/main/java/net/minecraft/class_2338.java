// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.of((buf, pos) -> buf.add(new int[] {pos.x, pos.y, pos.z}),
            buf -> { int[] xyz = (int[]) buf.poll(); return new class_2338(xyz[0], xyz[1], xyz[2]); });

    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 direction) { return method_10069(direction.x, 0, direction.z); }
    public class_2338 method_10062() { return this; }

    /**
     * Creates fresh positions and none if from exceeds to; Minecraft reuses one mutable position
     * and sorts the corners itself.
     */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        List<class_2338> box = new ArrayList<>();
        for (int x = from.x; x <= to.x; x++)
            for (int y = from.y; y <= to.y; y++)
                for (int z = from.z; z <= to.z; z++) box.add(new class_2338(x, y, z));
        return box;
    }
}
