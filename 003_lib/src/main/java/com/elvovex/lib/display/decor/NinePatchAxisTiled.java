/*
 * Fills any target rectangle from one source region of a TiledSurface cut into a three-by-three
 * grid. The four corners are drawn once at their source size, and the edges and centre fill the
 * space left between them. The constructor fixes the border sizes from the eight source
 * coordinates, and draw uses them to split the target into columns and rows. tileX makes the
 * middle column (top edge, centre, bottom edge) repeat in source-sized tiles rather than use one
 * call. tileY does the same for the left and right edges. retain and release go straight to the
 * image.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

public class NinePatchAxisTiled extends KeyboardBase {

	private final TiledSurface image;
	
	/**
	 * Along x, left..innerLeft is the left border, innerLeft..innerRight the middle and
	 * innerRight..right the right border. The y fields follow the same order from top to bottom.
	 */
	private final int left, innerLeft;
	private final int innerRight, right;
	private final int top, innerTop;
	private final int innerBottom, bottom;
	private final boolean tileX, tileY;

	private final int leftWidth, rightWidth;
	private final int topHeight, bottomHeight;
	
	public NinePatchAxisTiled(TiledSurface image, int left, int innerLeft, int innerRight, int right, int top, int innerTop, int innerBottom, int bottom) {
		this(image, left, innerLeft, innerRight, right, top, innerTop, innerBottom, bottom, false, false);
	}
	
	public NinePatchAxisTiled(TiledSurface image, int left, int innerLeft, int innerRight, int right, int top, int innerTop, int innerBottom, int bottom, boolean tileX) {
		this(image, left, innerLeft, innerRight, right, top, innerTop, innerBottom, bottom, tileX, false);
	}

	public NinePatchAxisTiled(TiledSurface image, int left, int innerLeft, int innerRight, int right, int top, int innerTop, int innerBottom, int bottom, boolean tileX, boolean tileY) {
		this.image = image;
		this.left = left;
		this.innerLeft = innerLeft;
		this.innerRight = innerRight;
		this.right = right;
		this.top = top;
		this.innerTop = innerTop;
		this.innerBottom = innerBottom;
		this.bottom = bottom;
		this.tileX = tileX;
		this.tileY = tileY;
		
		// Example: left=0, innerLeft=4, innerRight=12, right=16 gives leftWidth 4 and rightWidth
		// 4. These values are the same for every draw.
		this.leftWidth = innerLeft - left;
		this.rightWidth = right - innerRight;
		this.topHeight = innerTop - top;
		this.bottomHeight = bottom - innerBottom;
	}

	@Override
	public int getWidth() {
		// Only the two borders count, 8 in the example above, because draw gives the middle
		// whatever width remains.
		return leftWidth + rightWidth;
	}

	@Override
	public int getRowStride(int rowHeight) {
		return getWidth();
	}

	@Override
	public int getHeight() {
		return topHeight + bottomHeight;
	}

	@Override
	public int getColumnStride(int columnWidth) {
		return getHeight();
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// compute
		int middleWidth = width - leftWidth - rightWidth;
		int leftX = x;
		int middleX = x + leftWidth;
		int rightX = x + leftWidth + middleWidth;

		int middleHeight = height - topHeight - bottomHeight;
		int topY = y;
		int middleY = y + topHeight;
		int bottomY = y + topHeight + middleHeight;

		// left top
		image.drawGrid(painter, leftX, topY, leftWidth, topHeight, left, top, innerLeft - left, innerTop - top, time);
		
	    // main top
		if (tileX) {
			int srcWidth = innerRight - innerLeft;
			int srcHeight = innerTop - top;
			int targetStartX = middleX;
			int targetEndX = middleX + middleWidth;
			int targetStartY = topY;
			int targetEndY = topY + topHeight;
			// Tiles start at the target corner and step by the source size, and w and h shrink the
			// last tile in each row and column. For example, srcWidth 8 and middleWidth 20 give
			// tiles at +0, +8 and +16 with widths 8, 8 and 4. Source size is passed as w and h, so
			// a partial tile crops the source from its top-left corner instead of scaling it.
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, innerLeft, top, w, h, time);
				}
			}
		} else {
			// Untiled, one call passes the target size middleWidth by topHeight and the source
			// size of the middle strip. Any scaling between the two is left to drawGrid.
			image.drawGrid(painter, middleX, topY, middleWidth, topHeight, innerLeft, top, innerRight - innerLeft, innerTop - top, time);			
		}

		// right top
		image.drawGrid(painter, rightX, topY, rightWidth, topHeight, innerRight, top, right - innerRight, innerTop - top, time);

		// left main
		if (tileY) {
			int srcWidth = innerLeft - left;
			int srcHeight = innerBottom - innerTop;
			int targetStartX = leftX;
			int targetEndX = leftX + leftWidth;
			int targetStartY = middleY;
			int targetEndY = middleY + middleHeight;
			// Same stepping over the left border strip. Since the target width equals srcWidth,
			// each row holds a single tile.
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, left, innerTop, w, h, time);
				}
			}
		} else {
			image.drawGrid(painter, leftX, middleY, leftWidth, middleHeight, left, innerTop, innerLeft - left, innerBottom - innerTop, time);			
		}

		// main main
		if (tileX) {
			int srcWidth = innerRight - innerLeft;
			int srcHeight = innerBottom - innerTop;
			int targetStartX = middleX;
			int targetEndX = middleX + middleWidth;
			int targetStartY = middleY;
			int targetEndY = middleY + middleHeight;
			// With tileX set the centre repeats in both directions, stepping by the middle source
			// width and height.
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, innerLeft, innerTop, w, h, time);
				}
			}
		} else {
			image.drawGrid(painter, middleX, middleY, middleWidth, middleHeight, innerLeft, innerTop, innerRight - innerLeft, innerBottom - innerTop, time);			
		}

		// right main
		if (tileY) {
			int srcWidth = right - innerRight;
			int srcHeight = innerBottom - innerTop;
			int targetStartX = rightX;
			int targetEndX = rightX + rightWidth;
			int targetStartY = middleY;
			int targetEndY = middleY + middleHeight;
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, innerRight, innerTop, w, h, time);
				}
			}
		} else {
			// The right edge draws the source strip innerRight..right into rightWidth by
			// middleHeight.
			image.drawGrid(painter, rightX, middleY, rightWidth, middleHeight, innerRight, innerTop, right - innerRight, innerBottom - innerTop, time);
		}

		// left bottom
		image.drawGrid(painter, leftX, bottomY, leftWidth, bottomHeight, left, innerBottom, innerLeft - left, bottom - innerBottom, time);

	    // main bottom
		if (tileX) {
			int srcWidth = innerRight - innerLeft;
			int srcHeight = bottom - innerBottom;
			int targetStartX = middleX;
			int targetEndX = middleX + middleWidth;
			int targetStartY = bottomY;
			int targetEndY = bottomY + bottomHeight;
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, innerLeft, innerBottom, w, h, time);
				}
			}
		} else {
			image.drawGrid(painter, middleX, bottomY, middleWidth, bottomHeight, innerLeft, innerBottom, innerRight - innerLeft, bottom - innerBottom, time);
		}

		// right bottom
		image.drawGrid(painter, rightX, bottomY, rightWidth, bottomHeight, innerRight, innerBottom, right - innerRight, bottom - innerBottom, time);
	}

	/**
	 * One image retain per call, with no count kept here.
	 */
	@Override
	public void retain() {
		// lock
		image.retain();
	}
	
	@Override
	public void release() {
		// unlock
		image.release();
	}

}
