/*
 * Carries one prestige integer from server to client under the id ordertocook:prestige_query_s2c,
 * as the reply to the empty query request.
 */
package cn.dalsatia.ordertocook.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** 服务端下发连接声望等级。 */
public record PrestigeQueryS2CPayload(int prestige) implements class_8710 {
	public static final class_8710.class_9154<PrestigeQueryS2CPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ordertocook", "prestige_query_s2c"));
	/**
	 * Writes prestige through class_9135.field_48550 using the record accessor, and reads it back
	 * by passing that value to the canonical constructor.
	 */
	public static final class_9139<class_9129, PrestigeQueryS2CPayload> CODEC = class_9139.method_56434(
			class_9135.field_48550, PrestigeQueryS2CPayload::prestige,
			PrestigeQueryS2CPayload::new
	);
	@Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
