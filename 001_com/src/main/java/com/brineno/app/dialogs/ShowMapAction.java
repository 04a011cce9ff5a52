package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * When started, draws a ProvinceUtilityDialog for the owner's scenario together with that
 * scenario's active schema set, read at click time.
 */
class ShowMapAction extends HandleAdapter {
	
	final ScenarioEditor owner;
	
	ShowMapAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		UiFactory.getCurrent().draw(new ProvinceUtilityDialog(owner.scenario, owner.scenario.getActiveSchemaSet()));
	}
	
}
