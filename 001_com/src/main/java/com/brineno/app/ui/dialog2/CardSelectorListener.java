/*
 * Turns panel item events into CardSelectionListener calls. The handle is cast to Player, so a
 * handle of another type throws ClassCastException. With a null listener, a selection does
 * nothing.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.panel.SelectionListenerAdapter;

class CardSelectorListener extends SelectionListenerAdapter {
	
	final CardSelector owner;
	final CardSelectionListener listener;
	
	CardSelectorListener(CardSelector owner, CardSelectionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public void onItemChanged(Player card) {
		if (listener != null) {
		    listener.onSelect(card);
		}
	}

	@Override
	public void onItemChanged(GearHandle card) {
		onItemChanged((Player) card);
	}

}
