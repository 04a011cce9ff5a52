package com.elvovex.lib.boot.control;

/**
 * What the device is capable of, for choosing setting defaults.
 */
public interface DeviceFeatures {

	/**
	 * True if the device renders smoothly at a high frame rate (60 fps rather than 30).
	 */
	public boolean isHighFrameRate();

	/**
	 * True if the device plays ambient sound by default.
	 */
	public boolean hasAmbientSound();

	/**
	 * True if a screen reader is running on the device. The desktop backend (LWJGL 3) has no way
	 * to ask for one, so there it is always false; a platform that can tell overrides this.
	 */
	public default boolean isScreenReaderOn() {
		return false;
	}
}
