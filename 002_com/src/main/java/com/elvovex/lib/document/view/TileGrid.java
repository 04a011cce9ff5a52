/*
 * Draws a ColorGrid model's color rows as filled tiles. The tile matching the last color gets a
 * white frame, and the pressed color gets a translucent highlight while the model has a state.
 * Preferred sizes come from fixed 25-pixel tiles or from the grid's aspect ratio.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.model.Model;
import com.elvovex.lib.ui.control.ColorGrid;
import com.elvovex.lib.ui.control.GridState;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.view.common.control.basic.Grid;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * A simple fixed-size color tile grid.
 * 
 */

public class TileGrid implements Grid {

	public static final CacheKey TILE_KEY = new CacheKey();

	private ColorGrid model;
	private int tileWidth = 25;
	private int tileHeight = 25;

	public TileGrid(ViewFactory styles) {
		this((TileGridSpec)styles.lookup(TILE_KEY));
	}

	public TileGrid(TileGridSpec config) {
		
	}
	
	public void setModel(ColorGrid grid) {
		this.model = grid;
	}

	/**
	 * Column count is read from row 0, so a non-null colors array needs at least one row; 8
	 * columns give 200.
	 */
	@Override
	public int getPreferredWidth() {
		if (model.getColors() != null) {
			return tileWidth * model.getColors()[0].length;
		} else {
			return 0;
		}
	}

	/**
	 * Keeps the grid's aspect ratio: for y 100 with 4 rows of 8 columns, 100*8/4 = 200,
	 * multiplying before the integer division.
	 */
	@Override
	public int getPreferredWidth(int y) {
		if (model.getColors() != null) {
			return y * model.getColors()[0].length / model.getColors().length;
		} else {
			return 0;
		}
	}

	@Override
	public int getPreferredHeight() {
		if (model.getColors() != null) {
			return tileHeight * model.getColors().length;
		} else {
			return 0;
		}
	}

	@Override
	public int getPreferredHeight(int x) {
		if (model.getColors() != null) {
			return x * model.getColors().length / model.getColors()[0].length;
		} else {
			return 0;
		}
	}

	@Override
	public boolean contains(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
	}

	@Override
	public void draw(Renderer source) {
		int lastColor = model.getLastColor();
		int[][] colors = model.getColors();
		GridState state = model.getState();
		int pressedColor = model.getPressedColor();
		if (colors != null) {
			int width = model.getWidth();
			int height = model.getHeight();
			int columns = colors[0].length;
			int rows = colors.length;
			// Tile size is the integer share of the model size, so leftover pixels on the right
			// and bottom stay unpainted.
			int w = width / columns;
			int h = height / rows;
			// Each tile is painted last and inset by one pixel, so any frame or highlight fill
			// beneath it shows as a one-pixel border; with w 25, a tile in column 2 covers x 51 to
			// 73.
			for (int row=0; row<rows; row++) {
				for (int col=0; col<columns; col++) {
					// Every tile whose color equals lastColor is framed, so duplicate colors are
					// all marked.
					if (lastColor == colors[row][col]) {
						// draw frame:
						source.fillRect(col * w, row * h, w, h, 0xffffffff);
					}
					if ((state != null) && (pressedColor == colors[row][col])) {
						// draw select:
						source.fillRect(col * w, row * h, w, h, 0xa0ffffff);						
					}
					// draw tile:
					source.fillRect(col * w + 1, row * h + 1, w - 2, h - 2, colors[row][col]);
				}
			}
		}
	}

	@Override
	public void drawOverlay(Renderer source) {		
	}

	@Override
	public void setModel(Model model) {
		setModel((ColorGrid)model);
	}

}
