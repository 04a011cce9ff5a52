package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/** 
 * Represents a vertical three part image that when stretching will stretch major 
 * in the middle.
 */
public class VerticalThreePart extends KeyboardBase {
	
	private final Surface top, middle, bottom;
	private int width;
	private int topHeight, bottomHeight;
	
	public VerticalThreePart(TiledSurface surface, int x0, int x1, int y0, int y1, int y2, int y3) {
		this(surface, x0, x1, y0, y1, y2, y3, false);
	}
	
	public VerticalThreePart(TiledSurface surface, int x0, int x1, int y0, int y1, int y2, int y3, boolean tiledMiddle) {
		// The y values must ascend. The top, middle and bottom parts are cut at y0..y1, y1..y2 and
		// y2..y3 within columns x0..x1.
		this(
			new OffsetPanel(surface, x0, y0, x1-x0, y1-y0),
			tiledMiddle ? new TiledImage(surface, x0, y1, x1-x0, y2-y1) : new OffsetPanel(surface, x0, y1, x1-x0, y2-y1),
			new OffsetPanel(surface, x0, y2, x1-x0, y3-y2));
	}
	
	private VerticalThreePart(Surface top, Surface middle, Surface bottom) {
		this.top = top;
		this.middle = middle;
		this.bottom = bottom;
		
		// get max width to use internally
		width = 0;
		if (top.getWidth() > width) {
			width = top.getWidth();
		}
		if (middle.getWidth() > width) {
			width = middle.getWidth();
		}
		if (bottom.getWidth() > width) {
			width = bottom.getWidth();
		}
		
		// get max heights to use internally
		topHeight = 0;
		if (top.getHeight() > topHeight) {
			topHeight = top.getHeight();
		}
		bottomHeight = 0;
		if (bottom.getHeight() > bottomHeight) {
			bottomHeight = bottom.getHeight();
		}
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getRowStride(int row) {
		// 1:1 rowStride
		return getWidth();
	}

	@Override
	public int getHeight() {
		// The natural height leaves out the middle part, since it is the piece that stretches.
		return topHeight + bottomHeight;
	}

	@Override
	public int getColumnStride(int column) {
		// 1:1 columnStride
		return getHeight();
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// all three are simply at same x
		int drawX = x;
		
		// distribute height
		int middleHeight = height - this.topHeight - this.bottomHeight;
		
		// distribute y
		int drawY = y;
		int middleY = drawY + this.topHeight;
		int bottomY = middleY + middleHeight;
		
		// draw top side with given width
		this.top.draw(painter, drawX, drawY, width, this.topHeight, time);
		
		// not necessarily draw rest
		if (middleHeight >= 0) {
			// draw middle with given width and full height
			this.middle.draw(painter, drawX, middleY, width, middleHeight, time);
	
			// draw bottom side with given width
			this.bottom.draw(painter, drawX, bottomY, width, this.bottomHeight, time);
		}
	}	

	@Override
	public void retain() {
		this.top.retain();
		this.middle.retain();
		this.bottom.retain();
	}

	@Override
	public void release() {
		this.top.release();
		this.middle.release();
		this.bottom.release();
	}

}
