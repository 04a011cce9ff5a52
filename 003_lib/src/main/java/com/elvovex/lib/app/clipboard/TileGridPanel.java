/*
 * Wraps a ColorChooserBase as a value panel. Value, grid and transparency calls pass through to
 * the chooser, and the colors it reports come back through TileGridPanelListener to the
 * ValueChangeListener set here.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Palettes;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class TileGridPanel extends DelegatingView {
	
	ValueChangeListener2 valueListener;

	public TileGridPanel() {
		this((ColorChooserBase)DelegatingView.DEFAULT.resolve(ColorChooserBase.FACTORY));
	}

	public TileGridPanel(ColorChooserBase chooser) {
		this(chooser, 0, Palettes.PALETTE_COPY);
	}

	public TileGridPanel(ColorChooserBase chooser, int color, int[][] palette) {
		super(chooser);
		setValue(color);
		setGrid(palette);
		// Replaces the chooser's own listener, so an earlier setColorListener call on the same
		// chooser stops receiving colors.
		chooser.setColorListener(new TileGridPanelListener(this));
	}
	public ColorChooserBase getGrid() {
		return (ColorChooserBase)super.getContext();
	}
	
	public TileGridPanel setValueListener(ValueChangeListener2 listener) {
		this.valueListener = listener;
		return this;
	}
	
	public void setValue(int color) {
		getGrid().setColor(color);
	}

	public int getValue() {
		return getGrid().getColor();
	}

	
	/**
	 * The flag maps to the chooser's transparency setting, not to the enablement of the view.
	 */
	public void setEnabled(boolean on) {
		getGrid().setTransparent(on);
	}

	public void setGrid(int[][] grid) {
		getGrid().setGrid(grid);
	}
	
	@Override
	public ViewHost getContext() {
		return getGrid();
	}
	
}
