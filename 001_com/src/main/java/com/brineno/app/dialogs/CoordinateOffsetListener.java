package com.brineno.app.dialogs;

import com.elvovex.lib.ui.control.ResizeListener;

/**
 * Forwards each display resize to the editor's setSize.
 */
class CoordinateOffsetListener implements ResizeListener {

	final OpenCoordinateOffsetAction owner;
	
	CoordinateOffsetListener(OpenCoordinateOffsetAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResize(int x, int y) {
		// adjust offset...
		owner.game.setSize(x, y);
	}

}
