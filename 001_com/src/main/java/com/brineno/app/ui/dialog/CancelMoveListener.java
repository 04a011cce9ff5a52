/*
 * Handles the Cancel button. It shows the tutorial step, closes the dialog, then calls the
 * handler's perform, which is the same path as closing the frame through MoveCloseHandler.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelMoveListener extends HandleAdapter {
	final MoveHandler closeHandler;
	final MoveDialog dialog;

	CancelMoveListener(MoveDialog dialog, MoveHandler closeHandler) {
		this.dialog = dialog;
		this.closeHandler = closeHandler;
	}

	@Override
	public void start() {
		Tutorials.show(TutorialMissions.troopsMoveConfirmAction);
		this.dialog.close();
		this.closeHandler.perform();
	}
};
