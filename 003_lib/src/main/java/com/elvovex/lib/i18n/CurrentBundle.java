package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Global holder for the active bundle and the automatic-translation switch.
 */
public final class CurrentBundle implements Marker {
	
	/**
	 * Starts empty so translations fall back to the default messages before any bundle has loaded.
	 */
	private static MessageBundle bundle = MessageBundle.EMPTY;
	/**
	 * Off by default, so "[i18na]" translations give way to the default message.
	 */
	private static boolean automatic = false;
	
	/** Returns the current bundle in place. */
	public static MessageBundle getBundle() {
		return bundle;
	}

	/** Sets the current bundle for all other classes using it for translations. */
	public static void setBundle(MessageBundle bundle) {
		CurrentBundle.bundle = bundle;
	}

	/** Return whether or not to provide automatically generated translations. */
	public static boolean isAutomatic() {
		return automatic;
	}

	/** Sets whether or not to provide automatically generated translations. */
	public static void setAutomatic(boolean automatic) {
		CurrentBundle.automatic = automatic;
	}

}
