/*
 * Wraps one bitmap and an optional color adjustment as a drawable surface. getImage bakes the
 * adjustment into a new bitmap, retain turns that result into a cached tile, draw paints the tile
 * while it exists, and release frees it when the retain count reaches zero. Each stride query
 * scales one side in proportion to the other.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.color.AdjustFilter;
import com.elvovex.lib.color.BlendMode;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.color.TransformBlend;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The ImageFrame contains an image and optional color adjustment data. 
 */
public final class ImageFrame extends AbstractSurface {

	// serializer
	
	public static final AbstractSerializer serializer = new ImageFrameSerializer();
	
	// members
	
	Bitmap image;
	/**
	 * Null means the bitmap is shown unchanged.
	 */
	ColorAdjustment frameData;
	private ScaleSettings cachedImage;

	ImageFrame() {
		// for serializer only
	}
	
	ImageFrame(Bitmap image) {
		this(image, null);
	}
	
	ImageFrame(Bitmap image, ColorAdjustment data) {
		this.image = image;
		this.frameData = data;
	}
	
	public Bitmap getImage() {
		if (frameData != null) {
			Bitmap result = Bitmap.blank(image.getWidth5(), image.getHeight5());
			result.pasteWith(image, new TransformBlend(BlendMode.OVER, new AdjustFilter(frameData)));
			return result;
		} else {
			// Without an adjustment the stored bitmap itself is returned, so changes made to the
			// result reach this frame too.
			return image;
		}
	}

	@Override
	public int getWidth() {
		return image.getWidth5();
	}

	@Override
	public int getRowStride(int x) {
		if (x > this.getHeight()) {
			return this.getWidth();
		} else {
			// Width scaled by x over height, truncated: with width 200 and height 100, x of 50
			// gives 100, and any x above the height gives the full width.
			return this.getWidth() * x / this.getHeight();
		}
	}
	
	@Override
	public int getHeight() {
		return image.getHeight5();
	}

	@Override
	public int getColumnStride(int y) {
		if (y > this.getWidth()) {
			return this.getHeight();
		} else {
			// The same proportion the other way: with height 100 and width 200, y of 50 gives 25.
			return this.getHeight() * y / this.getWidth();
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int size, int height, long frame) {
		// Draws nothing until retain has built the tile.
		if (cachedImage != null) {
			painter.drawImageScaled(this.cachedImage, x, y, size, height);
		}
	}
	
	@Override
	public synchronized void retain() {
		if (this.cachedImage == null) {
			this.cachedImage = BootController.contentLoader.createTile(this.getImage(), ScaleSettings.DEFAULT, null);
		}
		
		retainCount++;
	}
	
	@Override
	public synchronized void release() {
		retainCount--;
		
		// Frees the tile on the last release only.
		if (this.retainCount == 0) {
			this.cachedImage.release();
			this.cachedImage = null;
		}
	}

	private int retainCount = 0;
	
}
