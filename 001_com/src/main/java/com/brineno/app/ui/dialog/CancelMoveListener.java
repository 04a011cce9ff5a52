package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.layout.widget.control.button.ClickAction;

class CancelMoveListener extends ClickAction {
	final MoveHandler closeHandler;
	final MoveDialog dialog;

	CancelMoveListener(MoveDialog dialog, MoveHandler closeHandler) {
		this.dialog = dialog;
		this.closeHandler = closeHandler;
	}

	@Override
	public void onClick() {
		// Cancel gives the same tutorial step and close notice as closing the dialog.
		Tutorials.show(TutorialMissions.troopsMoveConfirmAction);
		this.dialog.close();
		this.closeHandler.onClose();
	}
};
