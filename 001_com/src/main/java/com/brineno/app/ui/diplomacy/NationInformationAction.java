package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.ui.layout.widget.Action;

/**
 * Action that runs whatever action is currently selected in the owner's targetChoice.
 */
class NationInformationAction implements Action {
	
	// data //
	
	final SendMessageDialog owner;
	
	// init //
	
	NationInformationAction(SendMessageDialog owner) {
		this.owner = owner;
	}
	
	// implementation //

	@Override
	public void perform() {
		// Fails if getSelected() returns null.
		owner.targetChoice.getSelected().perform();
	}

}
