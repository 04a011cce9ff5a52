package com.brineno.app.dialogs;

import com.elvovex.lib.ui.control.Display;

/**
 * Registers a resize listener that passes new display sizes to the editor.
 */
class OpenCoordinateOffsetAction extends com.elvovex.lib.ui.layout.widget.view.control.Action {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;
	
	OpenCoordinateOffsetAction(BundleSetupDialog owner,	com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void perform() {
		// A new listener is added on every press and none is removed here, so repeated presses
		// stack listeners.
		Display.addResizeListener(new CoordinateOffsetListener(this));
	}

}
