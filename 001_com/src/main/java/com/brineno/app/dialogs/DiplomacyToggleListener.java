package com.brineno.app.dialogs;

import com.elvovex.lib.layout.widget.control.basic.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Keeps the Modify button enabled only while a player row is selected.
 */
class DiplomacyToggleListener implements SelectionListener {

	DiplomacyToggleListener(DiplomacyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelectionChanged() {
		dialog.modifyButton.receiveEvent(dialog.playerList.hasSelection() ? Enablement.ENABLED : Enablement.DISABLED);
	}

	final DiplomacyDialog dialog;

}
