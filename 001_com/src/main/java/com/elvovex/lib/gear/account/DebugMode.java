/*
 * Holds one static switch that stays false until setEnabled changes it, shared by all callers.
 */
package com.elvovex.lib.gear.account;

public final class DebugMode {

	private static boolean enabled = false;

	public static boolean getEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		DebugMode.enabled = enabled;
	}

}
