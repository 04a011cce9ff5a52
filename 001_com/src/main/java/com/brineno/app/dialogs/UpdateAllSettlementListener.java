/*
 * Decides whether the utility dialog's Update All button is enabled; all three dropdowns end up
 * calling it, directly or through the forwarding listeners.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;

class UpdateAllSettlementListener implements SelectionListener {
	final Dropdown unchangedSettlementList;
	final Dropdown populationList;
	final Dropdown happinessList;
	final ProvinceUtilityDialog dialog;

	UpdateAllSettlementListener(final ProvinceUtilityDialog dialog, final Dropdown unchangedSettlementList, final Dropdown populationList, final Dropdown happinessList) {
		this.dialog = dialog;
		this.unchangedSettlementList = unchangedSettlementList;
		this.populationList = populationList;
		this.happinessList = happinessList;
	}

	@Override
	public void onSelect() {
		// The button is disabled only when every dropdown index is below 1, meaning "unchanged" or
		// no selection; settlement 0, population 3, happiness 0 enables it.
		if ((this.unchangedSettlementList.getSelectedIndex() < 1) && (this.populationList.getSelectedIndex() < 1) && (this.happinessList.getSelectedIndex() < 1)) {
			this.dialog.button.receiveEvent(Enablement.DISABLED);
		}
		else {
			this.dialog.button.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		}
	}
}
