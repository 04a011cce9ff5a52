/*
 * Cancel handler for the fertility festival dialog: start only closes it and calls nothing else.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class FertilityCancelAction extends HandleAdapter {

	final FertilityFestivalDialog dialog;
	
	FertilityCancelAction(FertilityFestivalDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		dialog.close();
	}

}
