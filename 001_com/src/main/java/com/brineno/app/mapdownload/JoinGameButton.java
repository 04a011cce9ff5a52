package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.game.dialog.select.JoinGameDialog;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

/**
 * Bold button that asks which speeds to search before opening the join list.
 */
class JoinGameButton extends MenuItem2 {

	final GamesMenu hub;
	
	JoinGameButton(GamesMenu hub, String title, int color, int slot, boolean bold) {
		super(title, color, slot,  bold);
		this.hub = hub;
	}

	/**
	 * Asks for the speed range; the chosen range opens the join list.
	 */
	@Override
	protected void onSelect(Component builder) {
		// chose which kind of join to do...
		JoinGameDialog.show(new JoinGameListener(this));
	}
	
}
