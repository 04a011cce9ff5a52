/*
 * Draws a frame from one source region of a TiledSurface split into a three-by-three grid. The
 * corners are drawn at their source size and the four edges fill the space between them. Only the
 * border cells are painted. A single tile flag switches all four edges from one drawGrid call each
 * to repeated source-sized pieces. Size queries report only the border totals, and retain and
 * release go straight to the image.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

public class NinePatchTiled extends KeyboardBase {

	private final TiledSurface image;
	
	private final int left, innerLeft;
	private final int innerRight, right;
	private final int top, innerTop;
	private final int innerBottom, bottom;
	private final boolean tile;

	/**
	 * These are derived once in the constructor from the source coordinates, for example innerLeft
	 * - left.
	 */
	private final int leftWidth, rightWidth;
	private final int topHeight, bottomHeight;
	
	public NinePatchTiled(TiledSurface image, int left, int innerLeft, int innerRight, int right, int top, int innerTop, int innerBottom, int bottom) {
		this(image, left, innerLeft, innerRight, right, top, innerTop, innerBottom, bottom, false);
	}

	public NinePatchTiled(TiledSurface image, int left, int innerLeft, int innerRight, int right, int top, int innerTop, int innerBottom, int bottom, boolean tile) {
		this.image = image;
		this.left = left;
		this.innerLeft = innerLeft;
		this.innerRight = innerRight;
		this.right = right;
		this.top = top;
		this.innerTop = innerTop;
		this.innerBottom = innerBottom;
		this.bottom = bottom;
		this.tile = tile;
		
		this.leftWidth = innerLeft - left;
		this.rightWidth = right - innerRight;
		this.topHeight = innerTop - top;
		this.bottomHeight = bottom - innerBottom;
	}

	@Override
	public int getWidth() {
		// Example: left=0, innerLeft=6, innerRight=10, right=16 gives leftWidth 6 and rightWidth
		// 6, so the minimum width is 12.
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
		if (tile) {
			int srcWidth = innerRight - innerLeft;
			int srcHeight = innerTop - top;
			int targetStartX = middleX;
			int targetEndX = middleX + middleWidth;
			int targetStartY = topY;
			int targetEndY = topY + topHeight;
			// Tiles step by the source size and the last one is clipped: srcWidth 4 over
			// middleWidth 18 gives widths 4, 4, 4, 4 and 2. Source and target sizes match, so
			// clipped tiles crop the source rather than scale it.
			for (int targetY=targetStartY; targetY<targetEndY; targetY+=srcHeight) {
				for (int targetX=targetStartX; targetX<targetEndX; targetX+=srcWidth) {
					int w = targetEndX - targetX < srcWidth? targetEndX - targetX : srcWidth;
					int h = targetEndY - targetY < srcHeight? targetEndY - targetY : srcHeight;
					image.drawGrid(painter, targetX, targetY, w, h, innerLeft, top, w, h, time);
				}
			}
		} else {
			// Untiled, a single call passes different target and source sizes and leaves any
			// scaling to drawGrid.
			image.drawGrid(painter, middleX, topY, middleWidth, topHeight, innerLeft, top, innerRight - innerLeft, innerTop - top, time);			
		}

		// right top
		image.drawGrid(painter, rightX, topY, rightWidth, topHeight, innerRight, top, right - innerRight, innerTop - top, time);

		// left main
		if (tile) {
			int srcWidth = innerLeft - left;
			int srcHeight = innerBottom - innerTop;
			int targetStartX = leftX;
			int targetEndX = leftX + leftWidth;
			int targetStartY = middleY;
			int targetEndY = middleY + middleHeight;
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

		// the centre area is not drawn

		// right main
		if (tile) {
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
			image.drawGrid(painter, rightX, middleY, rightWidth, middleHeight, innerRight, innerTop, right - innerRight, innerBottom - innerTop, time);
		}

		// left bottom
		image.drawGrid(painter, leftX, bottomY, leftWidth, bottomHeight, left, innerBottom, innerLeft - left, bottom - innerBottom, time);

	    // main bottom
		if (tile) {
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
	 * Forwards each call to the image without counting.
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
