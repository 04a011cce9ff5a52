/*
 * Enables the diplomacy dialog's Modify button while a player row is selected and disables it when
 * the selected index is negative.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;

class DiplomacyToggleListener implements ChangeListener {

	DiplomacyToggleListener(DiplomacyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void changed() {
		dialog.modifyButton.receiveEvent((dialog.playerList.getSelectedIndex() >= 0) ? Enablement.ENABLED : Enablement.DISABLED);
	}

	final DiplomacyDialog dialog;

}
