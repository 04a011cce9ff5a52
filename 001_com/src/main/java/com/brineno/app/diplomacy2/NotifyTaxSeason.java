/*
 * Click handler for the tax season indicator: asks the panel's listener to show the TAX_SEASON
 * alert entry of the last shown player.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyTaxSeason implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyTaxSeason(HappinessPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onSelect() {
		this.owner.listener4.showAlert(this.owner.nation.getStats().getEntry(AlertType.TAX_SEASON));
	}
}
