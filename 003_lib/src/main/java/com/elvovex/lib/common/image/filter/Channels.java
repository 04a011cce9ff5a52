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

	/**
	 * Packs the color of an ARGB value into the 16-bit layout (blue in the lowest bits, red in the
	 * highest used ones), keeping the top bits of each channel; alpha is dropped.
	 */
	public int toBits(int argb) {
		int red = ((argb >> 16) & 0xFF) >> (8 - redBits);
		int green = ((argb >> 8) & 0xFF) >> (8 - greenBits);
		int blue = (argb & 0xFF) >> (8 - blueBits);
		return (red << (greenBits + blueBits)) | (green << blueBits) | blue;
	}

	/**
	 * Unpacks a 16-bit value of this layout into an opaque ARGB value. The dropped low bits of a
	 * channel are all set when its lowest kept bit is set, else clear (as ColorQuantizer.roundTo
	 * rounds), so toBits(fromBits(bits)) == bits.
	 */
	public int fromBits(int bits) {
		int red = expand((bits >> (greenBits + blueBits)) & ((1 << redBits) - 1), redBits);
		int green = expand((bits >> blueBits) & ((1 << greenBits) - 1), greenBits);
		int blue = expand(bits & ((1 << blueBits) - 1), blueBits);
		return 0xFF000000 | (red << 16) | (green << 8) | blue;
	}

	private static int expand(int level, int bits) {
		return (level << (8 - bits)) | (((level & 1) != 0) ? (0xFF >> bits) : 0);
	}
}
