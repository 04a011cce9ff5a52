/*
 * Builds a fixed color table by sampling every pixel of the bitmap, skipping near-white, and
 * median-cutting the result. Lookups then do a nearest-color search over that table.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

public final class ColorTablePalette extends ColorPalette {
	
	private int[] colors;
	
	private ColorTablePalette() {
		// use build instead
	}

	public static ColorTablePalette build(Bitmap bitmap, int colorCount) {
		var palette = new ColorTablePalette();

		// 2-256 colors
		colorCount = MathUtil.clamp(colorCount, 2, 256);

		// step: 1 = every pixel
		ColorSet colorSet = ColorSampler.sampleColors(bitmap, colorCount, 1, true);
		// Sampling returns null when no pixel survives, for example when every pixel is
		// transparent or near-white. The count is already clamped to 2..256, so the range check
		// inside quantize does not apply here.
		if (colorSet != null) {
			palette.colors = colorSet.toColors();
		} else {
			Log.error("ColorThief: error obtaining color table, i.e. 'null' for " + bitmap.getWidth5() + "x" + bitmap.getHeight5() + " and " + colorCount + " colors.");
			// fallback palette: white and black
			palette.colors = new int[] {0xFFFFFFFF, 0xFF000000};
		}

		return palette;
	}

	@Override
	public int getIndex(int rgb) {
        return getIndexExact(rgb);
	}

	@Override
	public int getIndexExact(int rgb) {
		// Both lookups resolve to the same nearest match by squared RGB distance. An exact hit is
		// not required.
		return findNearest(rgb);
	}

	@Override
	public int getColor(int index) {
		return colors[index];
	}

	@Override
	public int size() {
		return colors.length;
	}

}
