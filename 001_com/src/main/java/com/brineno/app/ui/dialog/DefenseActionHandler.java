/*
 * PanelListener that the defense dialog gives to DialogPanel; each perform first advances the
 * tutorial, then forwards to the wrapped SettlementListener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class DefenseActionHandler implements PanelListener {
	final SettlementListener callback;

	DefenseActionHandler(SettlementListener callback) {
		this.callback = callback;
	}

	@Override
	public void perform() {
		Tutorials.show(TutorialMissions.reservedAction17);

		callback.perform();
	}
}
