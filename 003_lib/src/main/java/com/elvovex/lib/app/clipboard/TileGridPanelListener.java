/*
 * Forwards each color the chooser reports to the panel's ValueChangeListener and ignores it while
 * none is set.
 */
package com.elvovex.lib.app.clipboard;

class TileGridPanelListener implements ColorSelectionListener {

	final TileGridPanel panel;
	
	TileGridPanelListener(TileGridPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onColor(int color) {
		if (panel.valueListener != null) {
			panel.valueListener.onValue(color);
		}
	}

}
