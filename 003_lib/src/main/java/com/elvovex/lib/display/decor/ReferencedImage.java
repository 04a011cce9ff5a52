/*
 * Wraps a bitmap whose drawable handle exists only while this object is retained. retain and
 * release keep a count: the first retain creates the handle through the content loader, and the
 * release that brings the count to 0 frees it. Changing the image or the style frees any current
 * handle and makes a new one only while the count is above 0. Sizes and strides come from the
 * bitmap alone, but drawGrid paints nothing without a handle, so callers must retain before
 * drawing.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.emoticon.Keyboard;

/**
 * An image surface with a bitmap underneath that may not be present
 * at time of usage.
 * 
 */
public final class ReferencedImage extends AbstractTiledSurface implements Keyboard {
	
	private Bitmap image; // bitmap to scalable surface
	private ScaleMode style; // scale style
	/**
	 * Non-null only while refCount is above 0 and both image and style are set.
	 */
	private ScaleSettings handle = null; // our scalable handle to the image
	
	// retain counting
	private int refCount = 0;

	public ReferencedImage() {
		this(null);
	}
	
	public ReferencedImage(Bitmap image) {
		this(image, ScaleSettings.DEFAULT);
	}
	
	public ReferencedImage(Bitmap image, ScaleMode style) {
		this.setImage(image);
		this.setStyle(style);
	}
	
	public void setImage(Bitmap image) {
		if (image != this.image) {
			if (this.handle != null) {
				this.handle.release();
				this.handle = null;
			}
			this.image = image;
			// The constructors run this with refCount 0, so they store the values but create no
			// handle.
			if (image != null && this.style != null) {
				if (refCount > 0) {
					this.handle = BootController.contentLoader.createTile(image, this.style, null);
				}
			}
		}
	}
	
	public void setStyle(ScaleMode style) {
		if (style != this.style) {
			if (this.handle != null) {
				this.handle.release();
				this.handle = null;
			}
			this.style = style;
			if (this.image != null && style != null) {
				if (refCount > 0) {
					this.handle = BootController.contentLoader.createTile(image, style, null);
				}
			}
		}
	}

	@Override
	public int getWidth() {
		if (image != null) {
			return image.getWidth5();
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int width) {
		if (image != null) {
			return Proportions.proportionalValue(width, image.getWidth5(), image.getHeight5());
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		if (image != null) {
			return image.getHeight5();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnStride(int height) {
		if (image != null) {
			return Proportions.inverseProportionalValue(height, image.getWidth5(), image.getHeight5());
		} else {
			return 0;
		}
	}

	@Override
	public void drawGrid(Painter painter, int x, int y, int w, int h, int column, int row, int columns, int rows, long time) {
		if (handle != null) {
			painter.drawImageRegion(handle, x, y, w, h, column, row, columns, rows);
		}
	}

	@Override
	public void retain() {
		// The handle is created only on the step from 0 to 1; later retains just raise the count.
		if (refCount == 0 && image != null && style != null) {
			handle = BootController.contentLoader.createTile(image, style, null);
		}
		refCount++;
	}

	@Override
	public void release() {
		refCount--;
		// Only the step down to 0 frees the handle. The bitmap stays referenced so a later retain
		// can rebuild the handle.
		if (refCount == 0 && handle != null) {
			handle.release();
			handle = null;
		}
	}

}
