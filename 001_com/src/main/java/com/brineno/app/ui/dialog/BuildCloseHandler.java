package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.TutorialHooks;

/**
 * Fires the tutorial close step before forwarding the close.
 */
class BuildCloseHandler implements PanelListener {
	final BuildCloseAction onClose;

	BuildCloseHandler(BuildCloseAction onClose) {
		this.onClose = onClose;
	}

	@Override
	public void onClick() {
		TutorialHooks.fire(TutorialMissions.buildCloseStep);
		onClose.onClick();
	}
}
