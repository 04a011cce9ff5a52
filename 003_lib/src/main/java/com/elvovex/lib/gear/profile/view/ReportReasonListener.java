/*
 * Enables and highlights item 0 of the action dialog only while a reason is selected; an index
 * below 0 disables it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

class ReportReasonListener implements SelectionListener {

	final ReportUserDialog dialog;
	
	ReportReasonListener(ReportUserDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onSelect() {
		// -- update state --
		dialog.actionDialog.setItemState(0, (dialog.reasonBox.getSelectedIndex() >= 0) ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
	}

}
