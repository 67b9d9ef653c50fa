/*
 * Holds one integer resource ID, which callers inline as a compile-time constant.
 */
package com.norrito.biaoqing;

public final class R$integer {
	public static final int abs__max_action_buttons = 0x7f0a0000;
}
