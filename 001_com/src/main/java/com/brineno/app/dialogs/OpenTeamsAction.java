package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.control.basic.ButtonAction;

/**
 * Opens the teams dialog on top of the setup dialog; the dialog reference is kept but not used
 * here.
 */
class OpenTeamsAction extends ButtonAction {

	OpenTeamsAction(ScenarioSetupDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void onPressed() {
		// show teams dialog
		Components.getContext().show(new TeamsDialog(game));
	}

	final MapEditor game;
	final ScenarioSetupDialog dialog;

}
