package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * When started, draws an EditPlayerDialog for the owning editor's current scenario through the
 * current UI factory.
 */
class ShowListAction extends HandleAdapter {
	
	final ScenarioEditor owner;
	
	ShowListAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		UiFactory.getCurrent().draw(new EditPlayerDialog(owner.scenario));
	}
	
}
