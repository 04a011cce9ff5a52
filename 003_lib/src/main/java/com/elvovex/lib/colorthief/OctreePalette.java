/*
 * Builds a palette by feeding every pixel of the raster into an OctTree and reducing the tree as
 * it grows. The colors are then read out of the tree's leaves. Index lookups walk the same tree
 * instead of searching the color list.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;

public final class OctreePalette extends ColorPalette {

	private int[] colors;
	private OctTree tree;
	
	private OctreePalette() {
		// use build method instead
	}
	
	public static OctreePalette build(Bitmap raster, int colorCount) {
		OctreePalette palette = new OctreePalette();

		palette.tree = new OctTree(colorCount);

		for (int y = 0, w = raster.getWidth5(), height = raster.getHeight5(); y < height; y++) {
			for (int x = 0; x < w; x++) {
				int rgb = raster.getArgb(x, y);
				palette.tree.insertColor(rgb);
				// Reducing after every insert keeps the leaf count bounded by the tree's leaf
				// limit while the image is scanned.
				palette.tree.reduceIfNeeded();
			}
		}

		// The final build reduces the tree to colorCount leaves and assigns each leaf its palette
		// index.
		palette.colors = palette.tree._buildPalette();
		
		return palette;
	}

	@Override
	public int getIndex(int rgb) {
        return getIndexExact(rgb);
    }

	@Override
	public int getIndexExact(int rgb) {
		// Returns the palette index stored on the node where the walk stops, not a
		// nearest-distance match.
		return tree.getIndexForColor(rgb);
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
