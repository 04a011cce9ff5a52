/*
 * Enables the teams dialog's Remove button while a team row is selected and disables it when the
 * selected index is negative.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;

class TeamSelectionListener implements ChangeListener {

	TeamSelectionListener(TeamsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void changed() {
		dialog.removeButton.receiveEvent((dialog.teamList.getSelectedIndex() >= 0) ? Enablement.ENABLED : Enablement.DISABLED);
	}

	final TeamsDialog dialog;

}
