/*
 * Opens a new TeamsDialog for the editor when the setup dialog's teams button is pressed. Each
 * press builds the team list from the current state.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OpenTeamsAction extends HandleAdapter {

	OpenTeamsAction(ScenarioSetupDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void start() {
		// show teams dialog
		UiFactory.getCurrent().draw(new TeamsDialog(game));
	}

	final MapEditor game;
	final ScenarioSetupDialog dialog;

}
