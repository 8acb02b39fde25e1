// Stand-in for Minecraft's Item.
package net.minecraft;

public record class_1792(String id, int maxCount) {
    public String toString() { return id; }
}
