package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Reacts to a selection in the owner's nation list by setting the scenario's active player and
 * enabling or disabling the edit, diplomacy and remove nation buttons.
 */
class UpdateNavigationAction implements SelectionListener {
	
	final ScenarioEditor owner;
	
	UpdateNavigationAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// Index 0 maps to a null player; index 3 picks getPlayerAt(2), because list entries are
		// offset by one.
		int selection = owner.nationList.getSelectedIndex();
		// always set the player
		owner.scenario.setActivePlayer(selection > 0 ? owner.scenario.getActiveSchemaSet().getPlayerAt(selection - 1).getKey() : null);
		
		// the nation buttons are only enabled while a nation is selected
		owner.editNationButton.receiveEvent(selection >= 1 ? Enablement.ENABLED : Enablement.DISABLED);
		owner.diploButton.receiveEvent(selection >= 1 ? Enablement.ENABLED : Enablement.DISABLED);
		owner.removeNationButton.receiveEvent(selection >= 1 ? Enablement.ENABLED : Enablement.DISABLED);
	}
	
}
