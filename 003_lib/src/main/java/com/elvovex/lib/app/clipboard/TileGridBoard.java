/*
 * Holds the state of a color tile grid: the grid values, the last selected value, the drag mode
 * and dragged value, and the selection listener. TileGridInput reads and changes these fields for
 * sizing, input and drawing, and it is the component returned as this view.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class TileGridBoard extends TileGridBase {
	
	TileSelectionListener selectionListener;
	private AbstractController input;
	
	/**
	 * null means no drag is in progress.
	 */
	TileDragMode dragMode = null;
	int dragValue = 0;
	
	int lastValue;
	int[][] grid;
	
	public TileGridBoard() {
		this(Environment.DEFAULT);
	}

	public TileGridBoard(ViewCache cache) {
		super(cache);
		int cellWidth = 25;
		int cellHeight = 25;
		
		this.input = new TileGridInput(this);
	}
	
	@Override
	public Component getView() {
		return input;
	}
	
	@Override
	public void setSelectionListener(TileSelectionListener listener) {
		selectionListener = listener;
	}
	
	@Override
	public void setLastValue(int lastColor) {
		this.lastValue = lastColor;
	}

	@Override
	public void setGrid(int[][] grid) {
		this.grid = grid;
	}
	
}
