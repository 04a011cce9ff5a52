/*
 * Stacks five slices of one tiled source vertically. The first, third and fifth keep their own
 * heights, while the second and fourth split the leftover height between them. The constructors
 * cut every slice from the single column span x0..x1 and row bounds y0..y5, and the fixed sizes
 * are cached once. draw then spreads the requested height across the slices, and retain and
 * release pass through to every slice.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Represents a vertical five spliced image that stretches in its second and 
 * fourth part.
 */
public class VerticalFivePart extends KeyboardBase {

	/**
	 * Slices in top-to-bottom order; draw, retain and release use all of them, so none may be
	 * null.
	 */
	private final Surface first, second, third, fourth, fifth;
	/**
	 * Cached from the first, third and fifth slices only; the second and fourth slices never
	 * affect the reported size.
	 */
	private int width;
	private int topHeight;
	private int	upperHeight;
	private int bottomHeight;

	public VerticalFivePart(TiledSurface surface, int x0, int x1, int y0, int y1, int y2, int y3, int y4, int y5) {
		this(surface, x0, x1, y0, y1, y2, y3, y4, y5, false);
	}

	public VerticalFivePart(TiledSurface surface, int x0, int x1, int y0, int y1, int y2, int y3, int y4, int y5, boolean tiledMiddle) {
		// Slice i spans rows y(i-1) to y(i) across the same columns; tiledMiddle turns the second
		// and fourth slices into TiledImage.
		this(
			new OffsetPanel(surface, x0, y0, x1-x0, y1-y0),
			tiledMiddle ? new TiledImage(surface, x0, y1, x1-x0, y2-y1) : new OffsetPanel(surface, x0, y1, x1-x0, y2-y1),
			new OffsetPanel(surface, x0, y2, x1-x0, y3-y2),
			tiledMiddle ? new TiledImage(surface, x0, y3, x1-x0, y4-y3) : new OffsetPanel(surface, x0, y3, x1-x0, y4-y3),
			new OffsetPanel(surface, x0, y4, x1-x0, y5-y4));
	}
	
	VerticalFivePart(Surface first, Surface second, Surface third, Surface fourth, Surface fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;

		// get max width to use internally
		width = 0;
		// Width is the widest of the three fixed slices, with 0 as the floor.
		if (first.getWidth() > width) {
			width = first.getWidth();
		}
		if (third.getWidth() > width) {
			width = third.getWidth();
		}
		if (fifth.getWidth() > width) {
			width = fifth.getWidth();
		}
		
		// get max heights to use internally
		topHeight = 0;
		if (first.getHeight() > topHeight) {
			topHeight = first.getHeight();
		}
		upperHeight = 0;
		if (third.getHeight() > upperHeight) {
			upperHeight = third.getHeight();
		}
		bottomHeight = 0;
		if (fifth.getHeight() > bottomHeight) {
			bottomHeight = fifth.getHeight();
		}
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	/**
	 * Strides ignore their argument and return the full natural width and height.
	 */
	@Override
	public int getRowStride(int row) {
		// 1:1 rowStride
		return getWidth();
	}

	@Override
	public int getHeight() {
		// The natural height is the sum of the fixed heights, as if the stretching slices had zero
		// height.
		return topHeight + upperHeight + bottomHeight;
	}

	@Override
	public int getColumnStride(int column) {
		// 1:1 columnStride
		return getHeight();
	}

	/**
	 * The width parameter shadows the cached field and goes unchanged to every slice; only the
	 * height is redistributed.
	 */
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// all are simply at same x
		int drawX = x;

		// distribute height
		int middleHeight = height - this.topHeight - this.upperHeight - this.bottomHeight;
		
		// distribute y
		int drawY = y;
		// Example with fixed heights 12, 8 and 12 and height 100: middleHeight 68 splits into 34
		// and 34, placing slices at y, y+12, y+46, y+54 and y+88, so they end at y+100. An odd 69
		// gives 34 and 35, the extra row going to the fourth slice.
		int secondY = drawY + this.topHeight;
		int secondHeight = middleHeight / 2;
		int thirdY = secondY + secondHeight;
		int fourthY = thirdY + this.upperHeight;
		// With height below the fixed sum, middleHeight is negative: height 30 gives -2, split
		// into -1 and -1, and all five slices are still drawn.
		int fourthHeight = middleHeight - secondHeight;
		int fifthY = fourthY + fourthHeight;
		
		// draw first side with given width
		this.first.draw(painter, drawX, drawY, width, this.topHeight, time);
		
		// for the middle part we draw it in two slots (like scaling in the middle)
		this.second.draw(painter, drawX, secondY, width, secondHeight, time);
		this.third.draw(painter, drawX, thirdY, width, this.upperHeight, time);
		this.fourth.draw(painter, drawX, fourthY, width, fourthHeight, time);
		
		// draw last side
		this.fifth.draw(painter, drawX, fifthY, width, this.bottomHeight, time);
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
