/*
 * Click handler for the low happiness indicator: asks the panel's listener to show the
 * UNHAPPY_RESIDENTS alert entry of the last shown player.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyHappinessLow implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyHappinessLow(HappinessPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onSelect() {
		this.owner.listener4.showAlert(this.owner.nation.getStats().getEntry(AlertType.UNHAPPY_RESIDENTS));
	}
}
