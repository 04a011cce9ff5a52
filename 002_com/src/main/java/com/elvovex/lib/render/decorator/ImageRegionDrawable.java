/*
 * Draws one rectangle of a ScalableImage, starting at srcX, srcY and spanning width by height
 * source pixels, into whatever target box it is given. Its natural size is the region size;
 * constrained queries shrink that size in proportion but never enlarge it. It counts open calls
 * and forwards them to the image, and setImage moves that count from the old image to the new one.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.render.draw.element.AbstractElement;

public class ImageRegionDrawable extends AbstractElement {

	//
	// image region drawable members
	//
	
	private ScalableImage image;
	
	private int srcX;
	private int srcY;
	
	private int width;
	private int height;
	
	private int openCount;

	//
	// image region drawable methods
	//
	
	public ImageRegionDrawable() {
		this(null);
	}
	
	public ImageRegionDrawable(ScalableImage pImage) {
		// Without an image the region is 0 by 0; with one it covers the whole image from the
		// origin.
		this(pImage, 0, 0, (pImage != null) ? pImage.getWidth() : 0, (pImage != null) ? pImage.getHeight() : 0);
	}
	
	public ImageRegionDrawable(ScalableImage pImage, int pSrcX, int pSrcY, int pWidth, int pHeight) {
		// Zeroed before setImage runs, so construction neither closes nor opens any image.
		openCount = 0;
		
		setImage(pImage, pSrcX, pSrcY, pWidth, pHeight);
	}
	
	/**
	 * Changes only the horizontal source offset; the region size and open state stay unchanged.
	 */
	public void setSrcX(int pSrcX) {
		srcX = pSrcX;
	}
	
	public void setImage(ScalableImage pImage, int pSrcX, int pSrcY, int pWidth, int pHeight) {
		// update resource connectivity
		if (image != null) {
			for (int i = 0; i < openCount; i++) {
				image.close();
			}
		}
		
		// update image access
		image = pImage;
		
		srcX = pSrcX;
		srcY = pSrcY;
		
		width = pWidth;
		height = pHeight;
		
		// update resource connectivity
		if (image != null) {
			for (int i = 0; i < openCount; i++) {
				image.open();
			}
		}
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		// Example: a 200 by 100 region asked for height 50 returns 200 * 50 / 100 = 100; any
		// height of 100 or more returns 200.
		if (pHeight >= height) {
			return width;
		} else {
			// calculate width as if filling full height
			return width * pHeight / height;
		}
	}
	
	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		if (pWidth >= width) {
			return height;
		} else {
			// calculate height as if filling 
			return height * pWidth / width;
		}
	}
	
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		if (image != null) {
			// The source rectangle stays width by height while the destination is the caller's
			// box, so a different box size scales the region.
			pCanvas.drawImage(image, pX, pY, pWidth, pHeight, srcX, srcY, width, height);
		}
	}
	
	@Override
	public void open() {
		// update resource connectivity
		openCount += 1;
		if (image != null) {
			image.open();
		}
	}

	@Override
	public void close() {
		// update resource connectivity
		openCount -= 1;
		if (image != null) {
			image.close();
		}
	}

}
