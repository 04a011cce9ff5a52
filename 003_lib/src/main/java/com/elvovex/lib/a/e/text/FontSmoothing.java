package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.lifecycle.Marker;

/** Enablable font edge antialiasing. */
public final class FontSmoothing implements Marker {

	/**
	 * A single process-wide switch that every TextEffects reads through isGlowing.
	 */
	private static boolean enabled = true;
	
	/** Edge smoothing enabled. */
	public static boolean isEnabled() {
		return enabled;
	}

	/** Enable edge smoothing. */
	public static void setEnabled(boolean enabled) {
		FontSmoothing.enabled = enabled;
	}
	
	
}
