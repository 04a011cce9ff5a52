package com.elvovex.lib.common.image.filter;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Rounds the color channels of a bitmap to fewer bits per channel.
 */
public final class ColorQuantizer {

	private ColorQuantizer() {
	}

	/**
	 * Rounds red, green and blue of every pixel to the bits of the given layout; alpha is kept.
	 * A rounded channel keeps its low (dropped) bits all clear or all set, the latter when the
	 * lowest kept bit is set, so 0 stays 0 and the top value becomes 255
	 * (see Bitmap.usesOnlyChannels).
	 */
	public static void roundTo(Bitmap bitmap, Channels channels) {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				bitmap.setRed(x, y, round(bitmap.getRed(x, y), channels.redBits()));
				bitmap.setGreen(x, y, round(bitmap.getGreen(x, y), channels.greenBits()));
				bitmap.setBlue(x, y, round(bitmap.getBlue(x, y), channels.blueBits()));
			}
		}
	}

	/**
	 * Rounds red, green and blue of every pixel to the given bits per channel (1 to 8); alpha is
	 * kept. Rounds as {@link #roundTo(Bitmap, Channels)} does.
	 */
	public static void roundTo(Bitmap bitmap, int redBits, int greenBits, int blueBits) {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				bitmap.setRed(x, y, round(bitmap.getRed(x, y), redBits));
				bitmap.setGreen(x, y, round(bitmap.getGreen(x, y), greenBits));
				bitmap.setBlue(x, y, round(bitmap.getBlue(x, y), blueBits));
			}
		}
	}

	private static byte round(byte value, int bits) {
		int max = (1 << bits) - 1;
		int level = ((value & 0xFF) * max + 127) / 255;
		int dropped = 0xFF >> bits;
		return (byte) ((level << (8 - bits)) | (((level & 1) != 0) ? dropped : 0));
	}
}
