package com.brineno.app.dialogs;

import com.elvovex.lib.core.gui.widget.control.basic.ChangeListener;
import com.elvovex.lib.core.gui.widget.control.basic.ComboBox;

/**
 * Forwards to the settlement list's listener so button enabling is decided in one place.
 */
class PopulationChangeListener implements ChangeListener {
	final ComboBox settlementList;
	final ProvinceUtilityDialog dialog;

	PopulationChangeListener(final ProvinceUtilityDialog dialog, final ComboBox settlementList) {
		this.dialog = dialog;
		this.settlementList = settlementList;
	}

	@Override
	public void onChange() {
		this.settlementList.getChangeListener().onChange();
	}
}
