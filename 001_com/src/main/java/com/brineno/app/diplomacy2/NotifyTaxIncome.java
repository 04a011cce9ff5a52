/*
 * Click handler for the tax income indicator: asks the panel's listener to show the TAX_INCOME
 * alert entry of the last shown player.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.gear.game.menu.SelectionListener;

class NotifyTaxIncome implements SelectionListener {

	final HappinessPanel owner;
	
	NotifyTaxIncome(HappinessPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onSelect() {
		this.owner.listener4.showAlert(this.owner.nation.getStats().getEntry(AlertType.TAX_INCOME));
	}
}
