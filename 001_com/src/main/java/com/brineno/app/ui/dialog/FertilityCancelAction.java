package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.layout.component.control.button.ButtonAction;

/**
 * Closes the fertility dialog without notifying any callback.
 */
class FertilityCancelAction extends ButtonAction {

	final FertilityFestivalDialog dialog;
	
	FertilityCancelAction(FertilityFestivalDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onAction() {
		dialog.close();
	}

}
