// Plain stand-in for Minecraft's ClientPlayerInteractionManager (class_636): the client's menu requests reach the server handler.
package net.minecraft;

/**
 * Both requests go straight to the server's handler, where Minecraft sends a packet instead.
 */
public class class_636 {
    public final class_3222 player;

    public class_636(class_3222 player) {
        this.player = player;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1703 handler = player.field_7512;
        if (handler.field_7763 == syncId && handler.method_7597(player)) {
            handler.method_7604(player, buttonId);
        }
    }

    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 clientPlayer) {
        class_1703 handler = player.field_7512;
        if (handler.field_7763 == syncId) {
            handler.method_7593(slotId, button, action, player);
        }
    }
}
