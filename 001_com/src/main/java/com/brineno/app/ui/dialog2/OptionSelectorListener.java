/*
 * Turns panel item events into OptionSelectionListener calls. The handle is cast to Player, so
 * another handle type throws ClassCastException. A null listener turns each selection into a
 * no-op.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.panel.SelectionListenerAdapter;

class OptionSelectorListener extends SelectionListenerAdapter {
	
	final OptionSelector owner;
	final OptionSelectionListener listener;
	
	OptionSelectorListener(OptionSelector owner, OptionSelectionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public void onItemChanged(Player option) {
		if (listener != null) {
		    listener.onSelect(option);
		}
	}

	@Override
	public void onItemChanged(GearHandle option) {
		onItemChanged((Player) option);
	}

}
