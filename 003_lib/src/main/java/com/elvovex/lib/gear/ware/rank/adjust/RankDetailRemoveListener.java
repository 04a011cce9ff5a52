/*
 * Handles the delete button of RankDetailView by reporting the shown user to the view's listener
 * as a removal.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class RankDetailRemoveListener implements ActionListener {

	final RankDetailView owner;
	
	RankDetailRemoveListener(RankDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction(String action) {
		this.owner.listener.onRemove(this.owner.playerPanel.getUser());
	}
	
}
