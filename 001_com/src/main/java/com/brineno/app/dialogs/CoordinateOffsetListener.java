package com.brineno.app.dialogs;

/**
 * Passes the entered coordinate offset to the editor.
 */
class CoordinateOffsetListener {

	final OpenCoordinateOffsetAction owner;
	
	CoordinateOffsetListener(OpenCoordinateOffsetAction owner) {
		this.owner = owner;
	}
	
	public void applyOffset(int x, int y) {
		// adjust offset...
		owner.game.setOffset(x, y);
	}

}
