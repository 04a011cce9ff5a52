/*
 * Opens a new ParametersDialog for the editor when the setup dialog's parameters button is
 * pressed. Each press builds a fresh dialog from the editor's current settings.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OpenParametersAction extends HandleAdapter {

	OpenParametersAction(ScenarioSetupDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void start() {
		// show parameters dialog
		UiFactory.getCurrent().draw(new ParametersDialog(game));
	}

	final MapEditor game;
	final ScenarioSetupDialog dialog;

}
