package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

/**
 * Opens the scenario setup dialog; confirming it reports a change to the editor.
 */
class ShowDialogAction extends ClickAction {
	
	final ScenarioEditor owner;
	
	ShowDialogAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		// show the scenario setup dialog
		Components.getContext().showDialog(new ScenarioSetupDialog(new ConfirmAction(this), owner.scenario));
	}
	
}
