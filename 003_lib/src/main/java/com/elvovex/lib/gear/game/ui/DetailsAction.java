/*
 * Handle action that opens the GameDialog for its game manager each time it is started.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.GameManager;

class DetailsAction extends HandleAdapter {
	
	final GameInfoView owner;
	final GameManager manager;
	
	DetailsAction(GameInfoView owner, GameManager manager) {
		this.owner = owner;
		this.manager = manager;
	}

	@Override
	public void start() {
		GameDialog.show(manager);
	}
	
}
