/*
 * Handles the Move button. It shows the tutorial step and closes the dialog. It then gives
 * MoveHandler.executeMove the snapshot's location, its owning player, the province path, the
 * slider value and whether the commander toggle is checked.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MoveConfirmListener extends HandleAdapter {
	final MoveHandler moveHandler;
	final MoveDialog dialog;
	
	MoveConfirmListener(MoveDialog dialog, MoveHandler moveHandler) {
		this.dialog = dialog;
		this.moveHandler = moveHandler;
	}

	@Override
	public void start() {
		Tutorials.show(TutorialMissions.troopsMoveAction);
		this.dialog.close();
		this.moveHandler.executeMove(this.dialog.selection.map.getLocation(), this.dialog.selection.ownership.getPlayer(), this.dialog.selectedUnits, this.dialog.moveSlider.getValue(), this.dialog.commanderMoveCheckbox.isChecked());
	}
};
