package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Confirm action for DefensePanel.
 */
class ArmorAction extends HandleAdapter {
	final SettlementListener listener;

	final DefensePanel panel;

	ArmorAction(DefensePanel panel, SettlementListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void start() {
		// The tutorial advances first. The target is read after close; onHide, which sets it to
		// null, runs once the window drops the closed dialog.
		Tutorials.show(TutorialMissions.fortifyConfirmAction);
		
		// close
		panel.close();
		
		// when dialog is closed
		listener.settlementChanged(panel.target);
	}

}
