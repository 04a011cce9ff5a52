/*
 * Serves as the dialog's close listener, passed to DialogPanel's constructor. It shows the
 * tutorial step and then delegates to the wrapped MoveHandler's perform.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/** Listener for detecting close action of move dialog. */
class MoveCloseHandler implements PanelListener {
	final MoveHandler handler;
	
	MoveCloseHandler(MoveHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void perform() {
		Tutorials.show(TutorialMissions.troopsMoveConfirmAction);
		this.handler.perform();
	}
};
