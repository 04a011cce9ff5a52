package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Keeps the Report option usable only while a topic is selected.
 */
class ButtonStateUpdater implements SelectionListener {

	final ReportGameDialog dialog;

	ButtonStateUpdater(ReportGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelect() {
		dialog.reportList.setItemState(0, (dialog.reasonBox.getSelectedIndex() >= 0) ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
	}

}
