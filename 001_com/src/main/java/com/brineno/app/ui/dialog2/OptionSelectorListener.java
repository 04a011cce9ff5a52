package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.logic.game.AbstractPlayer;
import com.elvovex.lib.gear.panel.ActionListener;

/**
 * Relays actions to an optional listener, narrowing the player type.
 */
class OptionSelectorListener implements ActionListener {
	
	final OptionSelector owner;
	final OptionSelectionListener listener;
	
	OptionSelectorListener(OptionSelector owner, OptionSelectionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public void onAction(Player option) {
		if (listener != null) {
		    listener.onSelect(option);
		}
	}

	@Override
	public void onAction(AbstractPlayer option) {
		// Throws ClassCastException if the panel reports a player that is not a Player.
		onAction((Player) option);
	}

}
