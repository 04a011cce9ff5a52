package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Sizes, paints and handles input for a TileGridBoard. The grid is treated as rectangular, and row
 * 0 gives the column count.
 */
class TileGridInput extends AbstractController {
	
	final TileGridBoard board;
	
	TileGridInput(TileGridBoard board) {
		this.board = board;
	}
	
	@Override
	public int getPreferredWidth() {
		int width;
		if (board.grid != null) {
			// 25 pixels per column, so 8 columns make 200 pixels.
			width = board.grid[0].length * 25;
		} else {
			width = 0;
		}
		return width;
	}
	
	@Override
	public int getWidthAt(int height) {
		if (board.grid != null) {
			// Keeps the grid's aspect ratio: with 8 columns and 4 rows, a height of 100 gives a
			// width of 200.
			return board.grid[0].length * height / board.grid.length;
		} else {
			return 0;
		}
	}
	
	@Override
	public int getPreferredHeight() {
		int height;
		if (board.grid != null) {
			height = board.grid.length * 25;
		} else {
			height = 0;
		}
		return height;
	}
	
	@Override
	public int getHeightAt(int width) {
		if (board.grid != null) {
			// The inverse ratio: with 8 columns and 4 rows, a width of 200 gives a height of 100.
			return board.grid.length * width / board.grid[0].length;
		} else {
			return 0;
		}
	}

	@Override
	public boolean isFocusable() {
		// only focusable if not disabled
		return getState() != Enablement.DISABLED;
	}
	
	@Override	
	public boolean contains(int padx2, int pady2) {
		return (padx2 >= 0) && (pady2 >= 0) && (padx2 < getWidth()) && (pady2 < getHeight());
	}
	
	@Override
	public boolean handleMouse(boolean up, boolean multi, int x, int y, Gesture gesture) {
		// Unlike the sizing methods, this assumes a non-null grid with at least one row and
		// column.
		if (getState() != Enablement.DISABLED) {
			// input related
			int dx = getWidth() / board.grid[0].length;
			int dy = getHeight() / board.grid.length;
			
			int col = x / dx;
			int row = y / dy;
			
			int value;
			// Points in the leftover pixels past the last full cell land outside the grid and read
			// as value 0.
			if ((col >= 0) && (col < board.grid[0].length) && (row >= 0) && (row < board.grid.length)) {
				value = board.grid[row][col];
			} else {
				// not found
				value = 0;
			}	
			
				
			// check existence of value and whether it was selected 
			if (contains(x, y) && (value != 0)) {
				// color got selected
				if (board.dragMode != TileDragMode.PUSH) {
					// A release or multi-touch event arms PUSH; a plain move only sets ROLL, which
					// is a hover.
					if (up || multi) {
						board.dragMode = TileDragMode.PUSH;
					} else {
						board.dragMode = TileDragMode.ROLL;
					}
					// new value selected
					board.dragValue = value;
				} else {
					// only take the value if not multi or released
					if (!up && !multi) {
						// While PUSH is armed, the next plain event on a non-empty cell commits
						// that cell's value, not necessarily dragValue.
						board.dragMode = null;
						board.dragValue = 0;
						board.lastValue = value;
						// notify listener
						if (board.selectionListener != null) {
							board.selectionListener.onSelect(value);
						}
					}
				}
			} else {
				// out of bounds
				if (board.dragMode == TileDragMode.PUSH) {
					board.dragMode = null;
					board.dragValue = 0;
				}	
			}
			
			// consume
			return true;
		} else {
			// A disabled grid clears any drag state and does not consume the event.
			board.dragMode = null;
			board.dragValue = 0;
			return false;
		}
	}		
		
	@Override
	public boolean handleScroll(int pointer, boolean down, float pressure, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			// get color under mouse
			
			// input related
			int dx = getWidth() / board.grid[0].length;
			int dy = getHeight() / board.grid.length;
			
			int col = x / dx;
			int row = y / dy;
			
			int value;
			if ((col >= 0) && (col < board.grid[0].length) && (row >= 0) && (row < board.grid.length)) {
				value = board.grid[row][col];
			} else {
				// not found
				value = 0;
			}	
			
				
			// check existence of color and whether it was selected 
			if (contains(x, y) && (value != 0)) {
				// color got selected
				if (board.dragMode != TileDragMode.PUSH) {
					// The gesture count is read as how many pointers are down; 0 means everything
					// has been released.
					if (gesture.getCount() > 0) {
						// pointer down
						board.dragMode = TileDragMode.PUSH;
						// new value selected
						board.dragValue = value;
					} else  {
						// no pointer down
						board.dragMode = null;
						board.dragValue = 0;
					}
				} else {
					// check whether it is the last pointer
					if ( gesture.getCount() == 0) {
						board.dragMode = null;
						board.dragValue = 0;
						board.lastValue = value;
						// notify listener
						if (board.selectionListener != null) {
							board.selectionListener.onSelect(value);
						}
					}
				}
			} else {
				// out of bounds
				if (board.dragMode == TileDragMode.PUSH) {
					board.dragMode = null;
					board.dragValue = 0;
				}	
			}
			
			// consume
			return true;
		} else {
			board.dragMode = null;
			board.dragValue = 0;
			return false;
		}

	}
	
	@Override
	public void layout() {
		// clear drag variables
		board.dragMode = null;
		board.dragValue = 0;
	}
	
	@Override
	public void renderAfter(Renderer g) {
	}
	
	@Override
	public void render(Renderer g) {
		if (board.grid != null) {
			// get the sizes of rectangles
			int width = getWidth();
			int height = getHeight();
			// The integer cell sizes can leave a strip of unpainted pixels at the right and bottom
			// edges.
			int cellWidth = width / board.grid[0].length;
			int cellHeight = height / board.grid.length;
			// draw the color cells and a focus mark (and eventual drag mark)
			for (int r = 0; r < board.grid.length; r++) {
				for (int c = 0; c < board.grid[0].length; c++) {
					if (board.lastValue == board.grid[r][c]) {
						// The full white cell, with a 1-pixel border left showing around the color
						// fill, marks the last value. Every cell holding that value gets marked.
						g.fillRect(c * cellWidth, r * cellHeight, cellWidth, cellHeight, 0xffffffff);
					}
					
					// an eventual drag mark for it
					if (board.dragMode != null) {
						if (board.dragValue == board.grid[r][c]) {
							// A half-transparent white border marks every cell that matches the
							// drag value while a drag is active.
							g.fillRect(c * cellWidth, r * cellHeight, cellWidth, cellHeight, 0xa0ffffff);
						}
					}
					// The cell's own value is used directly as the ARGB fill color.
					g.fillRect(1 + c * cellWidth, 1 + r * cellHeight, cellWidth - 2, cellHeight - 2, board.grid[r][c]);
				}
			}
		}
	}
	
}
