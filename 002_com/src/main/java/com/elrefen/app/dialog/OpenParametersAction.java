/*
 * Opens a new game parameters dialog for the session each time its button in the scenario setup
 * dialog is released.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class OpenParametersAction extends AbstractImageButtonListener {

	final GameSession game;
	final ScenarioSetupDialog dialog;
	
	OpenParametersAction(ScenarioSetupDialog dialog, GameSession game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}
	
	@Override
	public void onRelease() {
		// open dialog
		Gui.dialogs().show(new GameParametersDialog(game));
	}
	
}
