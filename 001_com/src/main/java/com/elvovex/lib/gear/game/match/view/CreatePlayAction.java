package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.Button;

/**
 * Closes the create dialog and lets the listener create the game.
 */
class CreatePlayAction extends HandleAdapter {

	final Button dialog;
	final CreationListener listener;

	CreatePlayAction(Button dialog, CreationListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void start() {
		dialog.close();
		listener.create();
	}

}
