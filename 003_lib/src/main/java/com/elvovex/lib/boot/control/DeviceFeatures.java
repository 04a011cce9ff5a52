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
}
