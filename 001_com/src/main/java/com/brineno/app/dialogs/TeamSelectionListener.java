package com.brineno.app.dialogs;

import com.elvovex.lib.layout.widget.control.basic.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Keeps Remove enabled only while a team is selected.
 */
class TeamSelectionListener implements SelectionListener {

	TeamSelectionListener(TeamsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelectionChanged() {
		dialog.removeButton.receiveEvent(dialog.teamList.hasSelection() ? Enablement.ENABLED : Enablement.DISABLED);
	}

	final TeamsDialog dialog;

}
