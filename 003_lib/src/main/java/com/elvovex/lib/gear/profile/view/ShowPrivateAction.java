/*
 * Opens a games list with false as its last flag and reports the picked game through
 * ShowPrivateCallback; ShowPublicAction does the same with true.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.ui.GamesListHolder;

class ShowPrivateAction extends HandleAdapter {
	final StreamingMembershipView owner;
	
	ShowPrivateAction(StreamingMembershipView owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		GamesListHolder.create(new ShowPrivateCallback(this), owner.context, false);
	}
}
