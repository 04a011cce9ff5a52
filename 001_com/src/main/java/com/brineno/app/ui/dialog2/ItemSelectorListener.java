/*
 * Implements SingleSelectionListener directly and forwards each changed item, cast to Player, to
 * an ItemSelectionListener. A non-Player handle throws ClassCastException, and a null listener
 * makes the call do nothing.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.panel.SingleSelectionListener;

class ItemSelectorListener implements SingleSelectionListener {
	
	final ItemSelector owner;
	final ItemSelectionListener listener;
	
	ItemSelectorListener(ItemSelector owner, ItemSelectionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public void onItemChanged(Player item) {
		if (listener != null) {
		    listener.onSelect(item);
		}
	}

	@Override
	public void onItemChanged(GearHandle item) {
		onItemChanged((Player) item);
	}

}
