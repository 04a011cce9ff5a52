/*
 * Turns an info-button click into an entry-selected event with the panel's stored user and level;
 * the command string is ignored.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class RankEntryPanelClickHandler implements ActionListener {

	final RankEntryPanel owner;

	RankEntryPanelClickHandler(RankEntryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String command) {
		owner.listener.onEntrySelected(owner.rank, owner.key);
	}

}
