/*
 * Opens the new game options page under the single-player menu with null play actions, unlike
 * NewGameListener2, which passes a session's actions; SinglePlayerGameCallback then starts the
 * game.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class SinglePlayerNewGameButton extends MenuItem2 {

	final SinglePlayerMenu menu;
	
	SinglePlayerNewGameButton(SinglePlayerMenu menu, String title, int color, int slot) {
		super(title, color, slot);
		this.menu = menu;
	}

	@Override
	protected void onSelect(Component builder) {
		// go to new game options page
		menu.switchTo(new NewGameMenu(menu, null, new SinglePlayerGameCallback(this)));
	}

}
