/*
 * Wraps a TileGridBase for color picking. setValue and setGrid pass straight through to the grid,
 * and the grid's tile selections are relayed through PalettePanelListener to the ValueListener set
 * here.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Palettes;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The PalettePanel allow for color selection from a limited color palette.
 * 
 * @see Palettes
 */
public class PalettePanel extends DelegatingView {
	
	ValueListener colorListener;

	public PalettePanel() {
		// The no-argument form looks up a tile grid by TileGridBase.FACTORY in
		// DelegatingView.DEFAULT.
		this((TileGridBase)DelegatingView.DEFAULT.resolve(TileGridBase.FACTORY));
	}

	public PalettePanel(TileGridBase tileGrid) {
		// Starts with value 0, which TileGridBase treats as unassigned, and with the PALETTE_COPY
		// grid.
		this(tileGrid, 0, Palettes.PALETTE_COPY);
	}

	public PalettePanel(TileGridBase tileGrid, int color, int[][] palette) {
		super(tileGrid);
		setValue(color);
		setGrid(palette);
		// The listener is attached last, after the initial value and grid are in place.
		tileGrid.setSelectionListener(new PalettePanelListener(this));
	}
	public TileGridBase getPalette() {
		return (TileGridBase)super.getContext();
	}
	
	public PalettePanel setValueListener(ValueListener listener) {
		this.colorListener = listener;
		return this;
	}
	
	public void setValue(int color) {
		getPalette().setLastValue(color);
	}

	
	public void setGrid(int[][] grid) {
		getPalette().setGrid(grid);
	}
	
	@Override
	public ViewHost getContext() {
		return getPalette();
	}
	
}
