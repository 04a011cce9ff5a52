/*
 * Games-page item that opens the game list dialog with the app settings; a game picked there
 * reaches NewGameListener2, which opens the new game options page under the Games menu.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.game.dialog.select.GameListDialog;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class NewGameButton extends MenuItem2 {

	final GamesMenu hub;
	
	NewGameButton(GamesMenu hub, String title, int color, int slot) {
		super(title, color, slot);
		this.hub = hub;
	}

	@Override
	protected void onSelect(Component builder) {
		GameListDialog.show(new NewGameListener2(this), BrineNoApp.getSettings());
	}
	
}
