/*
 * Picks a palette strategy for a bitmap and defines the lookup contract that every palette
 * implements: color to index, and index to ARGB color. Subclasses supply their colors through
 * getColor and size. findNearest builds on those two methods to give a brute-force nearest-color
 * search.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;

public abstract class ColorPalette {

	public static final int[] sampleSizes = new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 32, 64, 128, 254, 255, 256, 512, 1024, 2048, 4094, 4095, 4096};

	protected ColorPalette() {
		// use static creation methods instead
	}

	/**
	 * The checks run in order. A 1x1 image yields a one-color list. Up to 8 colors on an image of
	 * at least 32x32 uses ColorTablePalette. Up to 256 colors uses median cut. Anything larger
	 * uses the octree. For example, a 64x64 image with 16 colors reaches create50.
	 */
	public static ColorPalette create(Bitmap raster, int colorCount) {
		// 1x1 ?
		if (raster.getWidth5() == 1 && raster.getHeight5() == 1) {
			// simple shortcut
			return ColorListPalette.of(new int[] {raster.getArgb(0, 0)});
		}

		// 32x32 or more?
		if (colorCount <= 8 && raster.getWidth5() >= 32 && raster.getHeight5() >= 32) {
			// create smooth color table
			return ColorTablePalette.build(raster, colorCount);
		}

		// colorThief
		if (colorCount <= 256) {
			return MedianCutPalette.create50(raster, colorCount);
		} else {
			return OctreePalette.build(raster, colorCount);
		}
	}

	public abstract int getIndex(int rgb);
	public abstract int getIndexExact(int rgb);
	public abstract int getColor(int index);
	public abstract int size();

	/**
	 * Gives the largest channel value left after a right shift. For example, a shift of 2 gives
	 * 0xFF >> 2 = 63.
	 */
	public static int shiftMask(int shift) {
		return (0xFF >> shift);
	}
	
	/**
	 * Uses squared Euclidean distance over red, green and blue, and ignores alpha. Because the
	 * comparison is strict, ties keep the lowest index. An empty palette returns -1.
	 */
	protected final int findNearest(int color) {
		final int sourceRed   = ((color >> 16) & 0xFF);
		final int sourceGreen = ((color >> 8) & 0xFF);
		final int sourceBlue  = (color & 0xFF);
		
		int bestDistance = Integer.MAX_VALUE;
		int bestColor = -1;
		
		final int paletteSize = size();
		for (int i = 0; i < paletteSize; ++i)
		{
			final int testColor = getColor(i);
			
			final int rdiff = sourceRed - ((testColor >> 16) & 0xFF);
			final int gdiff = sourceGreen - ((testColor >> 8) & 0xFF);
			final int bdiff = sourceBlue - (testColor & 0xFF);
			final int distance =  rdiff * rdiff + gdiff * gdiff + bdiff * bdiff;

			if (distance < bestDistance) {
				// new color found!
				bestDistance = distance;
				bestColor = i;
			}
		}

		return bestColor;
	}

}
