/*
 * Covers the target box by repeating one image region of tileWidth by tileHeight, row by row from
 * the box's top-left corner. Tiles on the right and bottom edges are cut to the space left and
 * take only the top-left part of the source region. It answers zero to every size query, so its
 * size comes from the box it is given. It counts open calls and forwards them to the image, and
 * setImage moves that count to a new image.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.render.draw.element.AbstractElement;

public class TiledImageDrawable extends AbstractElement {

	//
	// tiled image drawable members
	//
	
	private ScalableImage image;
	
	private int srcX;
	private int srcY;
	
	private int tileWidth;
	private int tileHeight;
	
	private int openCount;

	//
	// tiled image drawable methods
	//
	
	public TiledImageDrawable() {
		this(null);
	}
	
	public TiledImageDrawable(ScalableImage pImage) {
		// Without an image the tile is 0 by 0.
		this(pImage, 0, 0, (pImage != null) ? pImage.getWidth() : 0, (pImage != null) ? pImage.getHeight() : 0);
	}
	
	public TiledImageDrawable(ScalableImage pImage, int pSrcX, int pSrcY, int pTileWidth, int pTileHeight) {
		// Zeroed before setImage runs, so construction neither closes nor opens any image.
		openCount = 0;
		
		setImage(pImage, pSrcX, pSrcY, pTileWidth, pTileHeight);
	}
	
	public void setImage(ScalableImage pImage, int pSrcX, int pSrcY, int pTileWidth, int pTileHeight) {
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
		
		tileWidth = pTileWidth;
		tileHeight = pTileHeight;
		
		// update resource connectivity
		if (image != null) {
			for (int i = 0; i < openCount; i++) {
				image.open();
			}
		}
	}
	
	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		return 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		return 0;
	}

	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		if (image != null) {
			// paint the whole region
			int right = pX + pWidth;
			int bottom = pY + pHeight;
			// The loops only advance when tileWidth and tileHeight are positive, so both must be
			// above 0 whenever an image is set and the box is not empty.
			for (int y = pY; y < bottom; y += tileHeight) {
				for (int x = pX; x < right; x += tileWidth) {
					// clip the last tiles to the border of the target region
					int destWidth = (right - x >= tileWidth) ? tileWidth : right - x;
					int destHeight = (bottom - y >= tileHeight) ? tileHeight : bottom - y;
					// Source and destination get the same size, so a clipped edge tile takes only
					// the top-left part of the source region.
					pCanvas.drawImage(image, x, y, destWidth, destHeight, srcX, srcY, destWidth, destHeight);
				}
			}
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
