package com.elvovex.lib.common.image.filter;

/**
 * Bits per color channel of the 16-bit pixel layouts: RGB 5-6-5 and ARGB 1-5-5-5.
 */
public enum Channels {

	RGB16(5, 6, 5),
	ARGB16(5, 5, 5);

	private final int redBits;
	private final int greenBits;
	private final int blueBits;

	private Channels(int redBits, int greenBits, int blueBits) {
		this.redBits = redBits;
		this.greenBits = greenBits;
		this.blueBits = blueBits;
	}

	public int redBits() {
		return redBits;
	}

	public int greenBits() {
		return greenBits;
	}

	public int blueBits() {
		return blueBits;
	}
}
