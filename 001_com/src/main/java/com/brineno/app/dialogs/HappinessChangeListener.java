/*
 * Forwards selection changes in the utility dialog's happiness dropdown to the settlement
 * dropdown's listener, so that single listener decides whether the Update All button is enabled.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

class HappinessChangeListener implements SelectionListener {
	final Dropdown settlementList;
	final ProvinceUtilityDialog dialog;

	HappinessChangeListener(final ProvinceUtilityDialog dialog, final Dropdown settlementList) {
		this.dialog = dialog;
		this.settlementList = settlementList;
	}

	@Override
	public void onSelect() {
		this.settlementList.getListener().onSelect();
	}
}
