/*
 * Lays out five slices of one tiled source side by side. The first, third and fifth keep their own
 * widths, while the second and fourth share whatever width is left over, so the third slice sits
 * between two equally stretched gaps. The constructors cut the slices out of the source by column
 * bounds x0..x5 and row bounds y0..y1, and the fixed sizes are cached once. draw then spreads the
 * requested width across the slices, and retain and release pass straight through to all five.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Represents a horizontal five spliced image that stretches in its second and 
 * fourth part.
 */
public class HorizontalFivePart extends KeyboardBase {

	/**
	 * Slices in left-to-right order; draw, retain and release use every one, so none may be null.
	 */
	private final Surface first, second, third, fourth, fifth;
	/**
	 * Cached at construction from the first, third and fifth slices only; the second and fourth
	 * slices never affect the reported size.
	 */
	private int height;
	private int leftWidth;
	private int rightWidth;
	private int rightmostWidth;

	public HorizontalFivePart(TiledSurface surface, int x0, int x1, int x2, int x3, int x4, int x5, int y0, int y1) {
		this(surface, x0, x1, x2, x3, x4, x5, y0, y1, false);
	}
	
	public HorizontalFivePart(TiledSurface surface, int x0, int x1, int x2, int x3, int x4, int x5, int y0, int y1, boolean tiledMiddle) {
		// Slice i spans columns x(i-1) to x(i) and rows y0 to y1; with tiledMiddle the two
		// stretching slices become TiledImage instead of OffsetPanel.
		this(
				new OffsetPanel(surface, x0, y0, x1-x0, y1-y0),
				tiledMiddle ? new TiledImage(surface, x1, y0, x2-x1, y1-y0) : new OffsetPanel(surface, x1, y0, x2-x1, y1-y0),
				new OffsetPanel(surface, x2, y0, x3-x2, y1-y0),
				tiledMiddle ? new TiledImage(surface, x3, y0, x4-x3, y1-y0) : new OffsetPanel(surface, x3, y0, x4-x3, y1-y0),
				new OffsetPanel(surface, x4, y0, x5-x4, y1-y0));
	}
	
	HorizontalFivePart(Surface first, Surface second, Surface third, Surface fourth, Surface fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		
		// get max height to use internally
		height = 0;
		// Height is the largest of the three fixed slices' heights, with 0 as the floor.
		if (first.getHeight() > height) {
			height = first.getHeight();
		}
		if (third.getHeight() > height) {
			height = third.getHeight();
		}
		if (fifth.getHeight() > height) {
			height = fifth.getHeight();
		}
		
		// get max widths to use internally
		leftWidth = 0;
		if (first.getWidth() > leftWidth) {
			leftWidth = first.getWidth();
		}
		rightWidth = 0;
		if (third.getWidth() > rightWidth) {
			rightWidth = third.getWidth();
		}
		rightmostWidth = 0;
		if (fifth.getWidth() > rightmostWidth) {
			rightmostWidth = fifth.getWidth();
		}
	}
	
	@Override
	public int getWidth() {
		return this.leftWidth + this.rightWidth + this.rightmostWidth;
	}

	/**
	 * Row and column strides ignore their argument and return the full natural width and height.
	 */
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

	/**
	 * The height parameter shadows the cached field and is passed unchanged to every slice; only
	 * the width is redistributed.
	 */
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// all are simply at same y
		int drawY = y;
		
		// distribute width
		int middleWidth = width - this.leftWidth - this.rightWidth - this.rightmostWidth;

		// distribute x
		int leftX = x;
		// Example with fixed widths 10, 20 and 10 and width 100: middleWidth 60 splits into 30 and
		// 30, placing slices at x, x+10, x+40, x+60 and x+90, so they end at x+100. An odd 61
		// gives 30 and 31, the extra pixel going to the fourth slice.
		int secondX = leftX + this.leftWidth;
		int secondWidth = middleWidth / 2;
		int thirdX = secondX + secondWidth;
		int fourthX = thirdX + this.rightWidth;
		// When width is below the fixed sum, middleWidth is negative: width 35 gives -5, which
		// truncating division splits into -2 and -3, and all five slices are still drawn with
		// those values.
		int fourthWidth = middleWidth - secondWidth;
		int fifthX = fourthX + fourthWidth;

		// draw first side with given height
		this.first.draw(painter, leftX, drawY, this.leftWidth, height, time);
		
		// for the middle part we draw it in two slots (like scaling in the middle)
		this.second.draw(painter, secondX, drawY, secondWidth, height, time);
		this.third.draw(painter, thirdX, drawY, this.rightWidth, height, time);
		this.fourth.draw(painter, fourthX, drawY, fourthWidth, height, time);
		
		// draw last side
		this.fifth.draw(painter, fifthX, drawY, this.rightmostWidth, height, time);
	}

	/**
	 * Forwards in slice order; release mirrors it so each slice's count stays balanced.
	 */
	@Override
	public void retain() {
		this.first.retain();
		this.second.retain();
		this.third.retain();
		this.fourth.retain();
		this.fifth.retain();
	}

	@Override
	public void release() {
		this.first.release();
		this.second.release();
		this.third.release();
		this.fourth.release();
		this.fifth.release();
	}

}
