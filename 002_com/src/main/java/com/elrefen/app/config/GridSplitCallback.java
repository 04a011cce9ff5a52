/*
 * Turns a loaded bitmap into a grid of variant pictures for a sprite set. The bitmap is cut into
 * cells using the counts of Trend and HexDirection values. Each cell has its transparency cleared
 * and is then either trimmed or packed into an animation of count frames. The results replace the
 * layer's variants, after which the loader is told that one task finished. Load errors go to the
 * loader's fail method instead.
 */
package com.elrefen.app.config;

import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Trend;
import com.elrefen.app.model.SpriteSet;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.SubBitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.pict.PictImage;
import com.elvovex.lib.pict.PictImageFormat;
import com.elvovex.lib.animation.Frame;
import com.elvovex.lib.animation.PackedAnimation;

/**
 * Splits a bitmap by the provided grid split vertical and horizontally (unless
 * set to false) to get the variants.
 */
class GridSplitCallback implements Callback {

	final boolean splitX;
	final boolean splitY;
	final int count;
	final int tileSize;
	final SpriteSet layer;
	final boolean smooth;
	final boolean invert;
	final ConfigLoader outer;

	GridSplitCallback(ConfigLoader outer, boolean splitX, boolean splitY, int count, int tileSize, SpriteSet layer, boolean smooth, boolean invert) {
		this.outer = outer;
		this.splitX = splitX;
		this.splitY = splitY;
		this.count = count;
		this.tileSize = tileSize;
		this.layer = layer;
		this.smooth = smooth;
		this.invert = invert;
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(Object object) {
		splitTiles((Bitmap) object);
	}

	public void splitTiles(Bitmap bitmap) {
		int totalWidth = bitmap.getWidth();
		// Slot sizes use integer division, so leftover pixels at the right or bottom edge fall
		// outside every cell; e.g. if there were 3 Trend values, a 100-pixel width would give
		// 33-pixel slots and drop one column of pixels.
		int slotWidth = totalWidth / Trend.getValues().length;

		int totalHeight = bitmap.getHeight();
		int slotHeight = totalHeight / HexDirection.getValues().length;

		// Rows follow HexDirection when splitX is set and columns follow Trend when splitY is set;
		// an unsplit axis has a single entry, so with both flags false the array is 1 by 1.
		Pict[][] variants = new Pict[splitX ? HexDirection.getValues().length : 1][splitY ? Trend.getValues().length : 1];
		for (int i = 0; i < variants.length; i++) {
			for(int j = 0; j < variants[0].length; j++) {
				SubBitmap subBitmap;
				if (splitX) {
					if (splitY) {
						// Row i takes the slot starting at i times slotHeight and column j the
						// slot starting at j times slotWidth.
						subBitmap = bitmap.subimage(j * slotWidth, i * slotHeight, slotWidth, slotHeight);
					} else {
						// Only the rows are split here, so each cell spans the full bitmap width.
						subBitmap = bitmap.subimage(0, i * slotHeight, totalWidth, slotHeight);
					}
				} else {
					if (splitY) {
						// Without a split in X each column takes the full bitmap height.
						subBitmap = bitmap.subimage(j * slotWidth, 0, slotWidth, totalHeight);
					} else {
						// Without a split in X or Y the whole bitmap is one variant.
						subBitmap = bitmap.subimage(0, 0, totalWidth, totalHeight);
					}
				}

				Pict mergedPict;
				// A positive count treats the cell as a horizontal strip of count equal frames;
				// e.g. a 96-pixel-wide cell with count 3 gives 32-pixel frames.
				if (count > 0) {
					// get animation
					// clear alpha
					subBitmap.clearTransparent();
					int frameWidth = subBitmap.getWidth() / count;
					int frameHeight = subBitmap.getHeight();
					PackedAnimation animation = PackedAnimation.create(subBitmap, frameWidth, frameHeight, true);
					for (int frame = 0; frame < count; frame++) {
						// Frames are positioned in steps of tileSize, while each frame's pixels
						// are read from the cell in steps of frameWidth.
						Frame frameZone = new Frame(
								frame * tileSize, tileSize, // position
								0, 0, // hotspot
								frame * frameWidth, 0, // offset
								frameWidth, frameHeight // width / height
						);
						animation.addFrame(frameZone);
					}

					// compress
					PackedAnimation trimmedAnimation = animation.compress();
					// EMPTY means nothing visible is left, which stores a null variant; a null
					// result from compress keeps the uncompressed animation.
					if (trimmedAnimation == PackedAnimation.EMPTY) {
						mergedPict = null;
					} else {
						PackedAnimation finalAnimation = (trimmedAnimation != null) ? trimmedAnimation : animation;
						Pict pict = Pict.fromImage(PictImage.create(finalAnimation, PictImageFormat.INT_SMOOTH));
						mergedPict = pict;
					}
				} else {
					// single variant
					// clear alpha
					subBitmap.clearTransparent();

					// trim returns null when the cell has no visible pixel, which leaves a null
					// variant in the grid.
					SubBitmap trimmedBitmap = subBitmap.trim();
					if (trimmedBitmap == null) {
						mergedPict = null;
					} else  {
						mergedPict = Pict.fromBitmapFormat(trimmedBitmap, PictFormat.INT_SMOOTH);
					}
				}
				variants[i][j] = mergedPict;
			}
		}

		// commit
		layer.setVariants(variants, smooth, invert);

		// done
		outer.finishTask();
	}

	@Override
	public void accept(LocalizedException exception) {
		outer.fail(exception);
	}
}
