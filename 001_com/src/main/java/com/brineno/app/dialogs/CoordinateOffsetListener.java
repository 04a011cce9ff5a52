package com.brineno.app.dialogs;

import com.elvovex.lib.ui.control.ResizeListener;

/**
 * Passes the entered coordinate offset to the editor.
 */
class CoordinateOffsetListener implements ResizeListener {

	final OpenCoordinateOffsetAction owner;
	
	CoordinateOffsetListener(OpenCoordinateOffsetAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResize(int x, int y) {
		// adjust offset...
		owner.game.setOffset(x, y);
	}

}
