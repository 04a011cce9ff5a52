/*
 * Opens a new teams dialog for the session each time the teams setup button in the scenario setup
 * dialog is released.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class OpenTeamsAction extends AbstractImageButtonListener {
	
	final GameSession game;
	final ScenarioSetupDialog dialog;
	
	OpenTeamsAction(ScenarioSetupDialog dialog, GameSession game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void onRelease() {
		// show dialog
		Gui.dialogs().show(new TeamsDialog(game));
	}

}
