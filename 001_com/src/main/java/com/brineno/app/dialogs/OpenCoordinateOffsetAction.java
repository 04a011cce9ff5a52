package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.UiFactory;

/**
 * Opens the coordinate offset input; the entered offset shifts the editor's map coordinates.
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
		UiFactory.getCurrent().draw(new CoordinateOffsetDialog(new CoordinateOffsetListener(this)));
	}

}
