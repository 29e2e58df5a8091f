/*
 * Declares a stateless request message keyed ordertocook:prestige_query_c2s, and method_56479
 * hands back that same ID constant.
 */
package cn.dalsatia.ordertocook.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** 客户端请求当前连接的声望；响应由 {@link PrestigeQueryS2CPayload} 下发。 */
public record PrestigeQueryC2SPayload() implements class_8710 {
	public static final class_8710.class_9154<PrestigeQueryC2SPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ordertocook", "prestige_query_c2s"));
	/**
	 * The record has no components to encode, so the codec wraps one pre-built instance instead of
	 * field accessors.
	 */
	public static final class_9139<class_9129, PrestigeQueryC2SPayload> CODEC = class_9139.method_56431(new PrestigeQueryC2SPayload());
	@Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
