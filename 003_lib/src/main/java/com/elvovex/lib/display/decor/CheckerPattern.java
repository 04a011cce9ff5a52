/*
 * Fills a rectangle white and then covers alternate cells with gray, giving a checkerboard
 * anchored at the rectangle's top-left corner. It reports no preferred size and ignores retain and
 * release, so the shared DEFAULT instance, with cell size 8, can be used anywhere.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;
import com.elvovex.lib.math.MathUtil;

/**
 * A checker pattern drawing alternating gray squares on white.
 *
 */
public class CheckerPattern extends KeyboardBase {

	// static
	
	public static final CheckerPattern DEFAULT = new CheckerPattern();
	
	// instance

	private int cellSize;
	
	public CheckerPattern() {
		this(8);
	}
	
	public CheckerPattern(int cellSize) {
		this.setCellSize(cellSize);
	}
	
	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}
	
	@Override
	public int getWidth() {
		return 0;
	}
	
	@Override
	public int getRowStride(int index) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public int getColumnStride(int index) {
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		int endX = x + width;
		int endY = y + height;
		
		// clear all white
		painter.fillRect(x, y, width, height, 0xFFFFFFFF);
		
		// loop through chess board
		boolean oddRow = false;
		for (int posY=y; posY<endY; posY+=cellSize) {
			// Each row starts with the opposite color of the row above it; the first row starts
			// light, so its second cell is the first gray one.
			boolean dark = oddRow;
			// Edge cells are clipped: with width 20 and cell size 8, columns start at 0, 8 and 16,
			// and the last is 4 wide. Cell size must be positive for the loops to advance.
			int sizeY = MathUtil.min(cellSize, endY - posY);
			for (int posX=x; posX<endX; posX+=cellSize) {
				// draw gray square
				if (dark) {
					painter.fillRect(posX, posY, MathUtil.min(cellSize, endX - posX), sizeY, 0xFFC0C0C0);
				}
				dark = !dark;
			}
			oddRow = !oddRow;
		}
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}
