// Plain stand-in for Minecraft's ClientWorld (class_638): the client's copy of the world, kept by the console.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_2802 chunks = new class_2802(this);

    public class_638() {
        super(true);
    }

    public class_2802 method_2935() {
        return chunks;
    }
}
