package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

/**
 * Opens the diplomacy dialog for the current scenario.
 */
class ShowWindowAction extends ClickAction {
	
	final ScenarioEditor owner;
	
	ShowWindowAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		Components.getContext().showDialog(new DiplomacyDialog(owner.scenario));
	}
	
}
