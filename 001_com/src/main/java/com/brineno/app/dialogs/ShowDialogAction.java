package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * When started, opens the scenario setup dialog on the owner's scenario with a ConfirmAction that
 * relays back to the owner's change listener.
 */
class ShowDialogAction extends HandleAdapter {
	
	final ScenarioEditor owner;
	
	ShowDialogAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// show the scenario setup dialog
		UiFactory.getCurrent().draw(new ScenarioSetupDialog(new ConfirmAction(this), owner.scenario));
	}
	
}
