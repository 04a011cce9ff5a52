package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

/**
 * Opens the province utility dialog for the scenario and its game.
 */
class ShowMapAction extends ClickAction {
	
	final ScenarioEditor owner;
	
	ShowMapAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		Components.getContext().showDialog(new ProvinceUtilityDialog(owner.scenario, owner.scenario.getGame()));
	}
	
}
