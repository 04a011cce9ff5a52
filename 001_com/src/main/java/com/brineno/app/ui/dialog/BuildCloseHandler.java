/*
 * Close handler for BuildDialog: it shows a tutorial step first, then forwards to the wrapped
 * listener's perform.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class BuildCloseHandler implements PanelListener {
	final ProposalListener onClose;

	BuildCloseHandler(ProposalListener onClose) {
		this.onClose = onClose;
	}

	@Override
	public void perform() {
		Tutorials.show(TutorialMissions.reservedAction10);
		onClose.perform();
	}
}
