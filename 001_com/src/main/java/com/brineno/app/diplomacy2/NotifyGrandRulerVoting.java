/*
 * Click handler for the election indicator: asks the panel's listener to show the
 * GRAND_RULER_VOTING alert entry of the last shown player.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyGrandRulerVoting implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyGrandRulerVoting(HappinessPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onSelect() {
		this.owner.listener4.showAlert(this.owner.nation.getStats().getEntry(AlertType.GRAND_RULER_VOTING));
	}
}
