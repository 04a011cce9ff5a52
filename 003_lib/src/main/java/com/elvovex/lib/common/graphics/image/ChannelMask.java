package com.elvovex.lib.common.graphics.image;

/**
 * Masks of 8-bit color channels stored with fewer bits.
 */
public final class ChannelMask {

	private ChannelMask() {
	}

	/**
	 * Returns the mask of the low bits that an 8-bit channel loses when it is stored with the
	 * given number of bits (0xFF >> bits). A value that is stored without loss has these bits
	 * either all clear or all set.
	 */
	public static int toMask(int bits) {
		return 0xFF >> bits;
	}
}
