package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.control.Display;

/**
 * Registers a resize listener that passes new display sizes to the editor.
 */
class OpenCoordinateOffsetAction extends HandleAdapter {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;
	
	OpenCoordinateOffsetAction(BundleSetupDialog owner,	com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void start() {
		// A new listener is added on every press and none is removed here, so repeated presses
		// stack listeners.
		Display.addResizeListener(new CoordinateOffsetListener(this));
	}

}
