/*
 * This is the client half of the prestige query. A global receiver copies the prestige from each
 * PrestigeQueryS2CPayload into a static field, and OrderMachineScreen reads that field.
 * registerClientReceivers must be called before answers can be stored.
 */
package cn.dalsatia.ordertocook.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class ModClientNetworking {
    /** The prestige from the server's last answer; 0 before any. */
    private static int lastPrestige;

    private ModClientNetworking() {
    }

    public static void registerClientReceivers() {
        // Each answer overwrites the previous one, and nothing ties an answer to a particular
        // request.
        ClientPlayNetworking.registerGlobalReceiver(PrestigeQueryS2CPayload.ID, (payload, context) -> lastPrestige = payload.prestige());
    }

    public static int getLastPrestige() {
        return lastPrestige;
    }
}
