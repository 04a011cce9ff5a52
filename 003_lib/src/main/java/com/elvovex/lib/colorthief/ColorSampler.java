/*
 * Walks the bitmap's raw bytes at a fixed pixel stride and collects opaque enough pixels as RGB
 * triples. It can skip near-white pixels, then hands the triples to MedianCut to be quantized into
 * a ColorSet.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.array.ArrayUtil;

final class ColorSampler {

	static ColorSet sampleColors(Bitmap image, int colorCount, int quality, boolean ignoreWhite) {
		byte[] data = image.rawAltData();
		int length = image.getWidth5() * image.getHeight5();

		// Ceiling division sizes the array for the sampled positions. For example, a length of 10
		// with quality 3 samples 0, 3, 6 and 9, so 4 slots.
		int pixelCount = (length + quality - 1) / quality;
		int[][] pixels = new int[pixelCount][];

		int index = 0;
		for (int i = 0; i < length; i = i + quality)
		{
			// Reads four bytes per pixel with alpha first, followed by red, green and blue.
			int pixelOffset = i * 4;
			int alpha = data[pixelOffset] & 0xFF;
			int red   = data[pixelOffset + 1] & 0xFF;
			int green = data[pixelOffset + 2] & 0xFF;
			int blue  = data[pixelOffset + 3] & 0xFF;

			// If pixel is mostly opaque and not white
			if (alpha >= 125) {
				// A pixel is dropped only when ignoreWhite is set and all three channels exceed
				// 250.
				if (!ignoreWhite || red <= 250 || green <= 250 || blue <= 250) {
					pixels[index] = new int[] {red, green, blue};
					index++;
				}
			}
		}

		// The array is trimmed to the pixels actually kept. If none were kept, quantize returns
		// null.
		return MedianCut.quantize((int[][]) ArrayUtil.copyOfRange(pixels, 0, index), colorCount);
	}

}
