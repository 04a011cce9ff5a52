/*
 * Party handler: start closes the fertility festival dialog, then calls the confirm callback.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class FertilityPartyAction extends HandleAdapter {

	final FertilityFestivalDialog dialog;
	final FertilityCallback callback;
	
	FertilityPartyAction(FertilityFestivalDialog dialog, FertilityCallback callback) {
		super();
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void start() {
		dialog.close();
		// Called after close, so the callback runs with the dialog already dismissed.
		callback.onConfirm();
	}

}
