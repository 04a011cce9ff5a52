package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/** 
 * Represents a horizontal three part image that when stretching will stretch major 
 * in the middle.
 */
public class HorizontalThreePart extends KeyboardBase {
	
	private final Surface left, middle, right;
	private int leftWidth, rightWidth;
	private int height;
	
	public HorizontalThreePart(TiledSurface surface, int x0, int x1, int x2, int x3, int y0, int y1) {
		this(surface, x0, x1, x2, x3, y0, y1, false);
	}
	
	public HorizontalThreePart(TiledSurface surface, int x0, int x1, int x2, int x3, int y0, int y1, boolean tiledMiddle) {
		// The x values must ascend. The left, middle and right parts are cut at x0..x1, x1..x2 and
		// x2..x3 over rows y0..y1.
		this(
				new OffsetPanel(surface, x0, y0, x1-x0, y1-y0),
				tiledMiddle ? new TiledImage(surface, x1, y0, x2-x1, y1-y0) : new OffsetPanel(surface, x1, y0, x2-x1, y1-y0),
				new OffsetPanel(surface, x2, y0, x3-x2, y1-y0));
	}
	
	private HorizontalThreePart(Surface left, Surface middle, Surface right) {
		this.left = left;
		this.middle = middle;
		this.right = right;
		
		// get max height to use internally
		height = 0;
		if (left.getHeight() > height) {
			height = left.getHeight();
		}
		if (middle.getHeight() > height) {
			height = middle.getHeight();
		}
		if (right.getHeight() > height) {
			height = right.getHeight();
		}
		
		// get max widths to use internally
		leftWidth = 0;
		if (left.getWidth() > leftWidth) {
			leftWidth = left.getWidth();
		}
		rightWidth = 0;
		if (right.getWidth() > rightWidth) {
			rightWidth = right.getWidth();
		}
	}
	
	@Override
	public int getWidth() {
		// The natural width leaves out the middle part, since it is the piece that stretches.
		return this.leftWidth + this.rightWidth;
	}

	@Override
	public int getRowStride(int row) {
		// 1:1 rowStride
		return getWidth();
	}
	
	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getColumnStride(int column) {
		// 1:1 columnStride
		return getHeight();
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// distribute width
		int middleWidth = width - this.leftWidth - this.rightWidth;

		// distribute x
		int leftX = x;
		int middleX = leftX + this.leftWidth;
		int rightX = middleX + middleWidth;
		
		// all three are simply at same y
		int drawY = y;
		
		// draw left side with given height
		this.left.draw(painter, leftX, drawY, this.leftWidth, height, time);
		
		// not necessarily draw rest
		if (middleWidth >= 0) {
			// draw middle with full width and given height
			this.middle.draw(painter, middleX, drawY, middleWidth, height, time);

			// draw right side with given height
			this.right.draw(painter, rightX, drawY, this.rightWidth, height, time);
		}
	}

	@Override
	public void retain() {
		this.left.retain();
		this.middle.retain();
		this.right.retain();
	}

	@Override
	public void release() {
		this.left.release();
		this.middle.release();
		this.right.release();
	}

}
