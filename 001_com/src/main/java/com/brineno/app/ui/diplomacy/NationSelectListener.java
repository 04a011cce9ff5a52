package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.CardSelectionListener;

/**
 * Forwards a card pick to onSelect; owner is kept but not read here.
 */
class NationSelectListener implements CardSelectionListener {
	final DiplomacyCallbacks listener;
	final DiplomacyView2 owner;
	NationSelectListener(DiplomacyView2 owner, DiplomacyCallbacks listener) {
		this.owner = owner;
		this.listener = listener;
	}
	@Override
	public void onSelect(Player nation) {
		listener.onSelect(nation);
	}
}
