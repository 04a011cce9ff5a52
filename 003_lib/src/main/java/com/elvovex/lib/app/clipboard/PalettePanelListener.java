/*
 * Relays each tile selection from the grid to the panel's ValueListener and drops it while none is
 * set.
 */
package com.elvovex.lib.app.clipboard;

class PalettePanelListener implements TileSelectionListener {

	final PalettePanel panel;
	
	PalettePanelListener(PalettePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect(int color) {
		if (panel.colorListener != null) {
			panel.colorListener.onValue(color);
		}
	}

}
