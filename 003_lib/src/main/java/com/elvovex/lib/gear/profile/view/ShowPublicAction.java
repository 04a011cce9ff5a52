/*
 * Opens a games list with the last flag set to true and routes the chosen game to
 * ShowPublicCallback; the private variant passes false.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.ui.GamesListHolder;

class ShowPublicAction extends HandleAdapter {
	final StreamingMembershipView owner;
	
	ShowPublicAction(StreamingMembershipView owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		GamesListHolder.create(new ShowPublicCallback(this), owner.context, true);
	}
}
