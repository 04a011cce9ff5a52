/*
 * Stacks one frame per layer into a single surface and hands it to the painter as a cached tile.
 * Frames are inserted or replaced by index, which marks the composite dirty. retain builds the
 * tile on first use, draw rebuilds it before drawing when it is dirty, and release frees it once
 * the retain count returns to zero. Size and stride queries defer to the frame at index 0 and
 * report 0 while the list is empty.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.AdjustFilter;
import com.elvovex.lib.color.BlendMode;
import com.elvovex.lib.color.TransformBlend;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The animated image is a bitmap composed of various frames.
 */
public final class AnimatedImage extends AbstractSurface {

	// members
	
	private ObjectList/*<ImageFrame>*/ frames;
	/**
	 * Tile of the composite, set between the first retain and the matching last release; draw
	 * paints nothing while it is null.
	 */
	private ScaleSettings bootImage;
	/**
	 * Set on every change to the frame list so the next draw rebuilds the tile from the current
	 * frames.
	 */
	private boolean dirty;
	
	private AnimatedImage() {
		// private, use create()
	}
	
	static AnimatedImage create() {
		AnimatedImage image = new AnimatedImage();
		image.frames = new ObjectList(16);
		
		return image;
	}
	
	public Bitmap toBootImage() {
		// The canvas takes the size of the frame at index 0, and frames are pasted in list order,
		// so higher indices land over lower ones with the OVER blend.
		Bitmap image = Bitmap.blank(((ImageFrame)frames.get(0)).image.getWidth5(), ((ImageFrame)frames.get(0)).image.getHeight5());
		
		// paste each image with given transparency/color changes
		for (int i = 0; i < frames.size(); i++) {
			ImageFrame frame = (ImageFrame)frames.get(i);
			if (frame.frameData != null) {
				// A frame with adjustment data is blended through an AdjustFilter built from it,
				// while a frame without one is pasted as is.
				image.pasteWith(frame.image, new TransformBlend(BlendMode.OVER, new AdjustFilter(frame.frameData)));
			} else {
				image.pasteWith(frame.image, BlendMode.OVER);
			}
		}
		
		return image;
	}
	
	public void insertFrame(int index, ImageFrame frame) {
		frames.insert(index, frame);
		dirty = true;
	}
	
	public void setFrame(int index, ImageFrame frame) {
		frames.set(index, frame);
		dirty = true;
	}

	@Override
	public int getWidth() {
		if (frames.size() != 0) {
			return ((ImageFrame)frames.get(0)).getWidth();
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int x) {
		if (frames.size() != 0) {
			return ((ImageFrame)frames.get(0)).getRowStride(x);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		if (frames.size() != 0) {
			return ((ImageFrame)frames.get(0)).getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnStride(int y) {
		if (frames.size() != 0) {
			return ((ImageFrame)frames.get(0)).getColumnStride(y);
		} else {
			return 0;
		}
	}
	
	// animated methods
	
	@Override
	public void draw(Painter painter, int x, int y, int size, int height, long frame) {
		if (bootImage != null) {
			if (this.dirty) {
				// The old tile is released before its replacement is created, so it is not left
				// held.
				this.bootImage.release();
				this.bootImage = BootController.contentLoader.createTile(this.toBootImage(), ScaleSettings.DEFAULT, null);
				this.dirty = false;
			}
			
			painter.drawImageScaled(bootImage, x, y, size, height);
		}
	}

	@Override
	public synchronized void retain() {
		if (this.bootImage == null) {
			// retrieve as boot image
			this.bootImage = BootController.contentLoader.createTile(this.toBootImage(), ScaleSettings.DEFAULT, null);
			// A fresh tile already reflects every inserted frame, so any pending dirty mark is
			// cleared.
			this.dirty = false;
		}
		
		retainCount++;
	}
	
	/**
	 * This method must be called once for every {@link #retain()} call.
	 */
	@Override
	public synchronized void release() {
		retainCount--;
		
		// Only the last release frees the tile; a later retain builds a new one.
		if (this.retainCount == 0) {
			this.bootImage.release();
			this.bootImage = null;
		}
	}

	private int retainCount = 0;
	
}
