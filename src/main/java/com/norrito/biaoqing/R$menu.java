/*
 * Holds one menu id, 0x7f0e0000, for menu inflation calls.
 */
package com.norrito.biaoqing;

public final class R$menu {
    public static final int share_action_provider = 0x7f0e0000;
}
