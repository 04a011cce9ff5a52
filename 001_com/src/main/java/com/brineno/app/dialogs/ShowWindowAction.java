package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * When started, draws a DiplomacyDialog for the owning editor's current scenario through the
 * current UI factory.
 */
class ShowWindowAction extends HandleAdapter {
	
	final ScenarioEditor owner;
	
	ShowWindowAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		UiFactory.getCurrent().draw(new DiplomacyDialog(owner.scenario));
	}
	
}
