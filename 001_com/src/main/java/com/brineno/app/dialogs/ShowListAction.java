package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

/**
 * Opens the player editing dialog for the current scenario.
 */
class ShowListAction extends ClickAction {
	
	final ScenarioEditor owner;
	
	ShowListAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		Components.getContext().showDialog(new EditPlayerDialog(owner.scenario));
	}
	
}
