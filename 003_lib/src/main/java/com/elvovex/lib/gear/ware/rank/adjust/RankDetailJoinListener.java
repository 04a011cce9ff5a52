/*
 * Handles clicks on the player name in RankDetailView by opening the profile window of the
 * currently shown user in the running game client.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class RankDetailJoinListener implements ActionListener {

	final RankDetailView owner;
	
	RankDetailJoinListener(RankDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction(String action) {
		ProfileWindow.show(GameClient.getGame(), this.owner.playerPanel.getUser());
	}
	
}
