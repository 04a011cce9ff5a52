/*
 * Fills a target rectangle by repeating one source region of a TiledSurface, clipping the last row
 * and column. It counts retain calls so that setTiling can move those locks from the old image to
 * a new one. Size queries return 0.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Represents a declared rectangular part of a TiledSurface that is being filled.
 */
public class TiledImage extends KeyboardBase {

	private TiledSurface image;
	private int sourceX, sourceY;
	private int tileWidth, tileHeight;
	/**
	 * Net retain calls on this object. setTiling replays this count onto each image it installs.
	 */
	private int lockCount = 0;
	
	public TiledImage() {
		this(null);
	}
	
	public TiledImage(TiledSurface image) {
		// With an image the tile spans the whole surface from 0,0. A null image gives a 0 by 0
		// tile.
		this(image, 0, 0, image != null ? image.getWidth() : 0, image != null ? image.getHeight() : 0);
	}

	public TiledImage(TiledSurface image, int sourceX, int sourceY, int tileWidth, int tileHeight) {
		this.setTiling(image, sourceX, sourceY, tileWidth, tileHeight);
	}

	public TiledSurface getImage() {
		return image;
	}

	public void setTiling(TiledSurface image, int sourceX, int sourceY, int tileWidth, int tileHeight) {
		// release old
		if (this.image != null) {
			for (int i=0; i<lockCount; i++) {
				this.image.release();
			}
		}
		
		this.image = image;
		this.sourceX = sourceX;
		this.sourceY = sourceY;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		
		// lock new
		if (this.image != null) {
			for (int i=0; i<lockCount; i++) {
				this.image.retain();
			}
		}
	}
	
	@Override
	public int getWidth() {
		// they are not known
		return 0;
	}

	@Override
	public int getRowStride(int rowHeight) {
		// they are not known
		return 0;
	}

	@Override
	public int getHeight() {
		// they are not known
		return 0;
	}

	@Override
	public int getColumnStride(int columnWidth) {
		// they are not known
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		if (image != null) {
			// paint the tiles
			int tileWidth = this.tileWidth;
			int tileHeight = this.tileHeight;
			int endX = x + width;
			int endY = y + height;
			// Tiles step from x,y and each copies from sourceX,sourceY at its clipped size. For
			// example, tileWidth 10 over width 25 draws widths 10, 10 and 5.
			for (int targetY=y; targetY<endY; targetY+=tileHeight) {
				for (int targetX=x; targetX<endX; targetX+=tileWidth) {
					// draw uniformly
					int w = endX - targetX < tileWidth? endX - targetX : tileWidth;
					int h = endY - targetY < tileHeight? endY - targetY : tileHeight;
					image.drawGrid(painter, targetX, targetY, w, h, sourceX, sourceY, w, h, time);
				}
			}
		}
	}

	@Override
	public void retain() {
		// lock
		lockCount++;
		if (image != null) {
			image.retain();
		}
	}

	@Override
	public void release() {
		// unlock
		lockCount--;
		if (image != null) {
			image.release();
		}
	}

}
