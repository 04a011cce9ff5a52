package com.brineno.app.dialogs;

import com.elvovex.lib.core.gui.widget.control.basic.ChangeListener;
import com.elvovex.lib.core.gui.widget.control.basic.ComboBox;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Enables the update button once any list moves off index 0, the "unchanged" entry.
 */
class UpdateAllSettlementListener implements ChangeListener {
	final ComboBox unchangedSettlementList;
	final ComboBox populationList;
	final ComboBox happinessList;
	final ProvinceUtilityDialog dialog;

	UpdateAllSettlementListener(final ProvinceUtilityDialog dialog, final ComboBox unchangedSettlementList, final ComboBox populationList, final ComboBox happinessList) {
		this.dialog = dialog;
		this.unchangedSettlementList = unchangedSettlementList;
		this.populationList = populationList;
		this.happinessList = happinessList;
	}

	@Override
	public void onChange() {
		// Below 1 means "unchanged" or no selection; if all three are there, there is nothing to
		// apply.
		if ((this.unchangedSettlementList.getSelectedIndex() < 1) && (this.populationList.getSelectedIndex() < 1) && (this.happinessList.getSelectedIndex() < 1)) {
			this.dialog.button.setState(Enablement.DISABLED);
		}
		else {
			this.dialog.button.setState(Enablement.ENABLED_HIGHLIGHTED);
		}
	}
}
