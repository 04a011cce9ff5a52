package com.brineno.app.screen;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Finishes a save begun by SaveAction: success closes the progress dialog and marks the map model
 * saved, reached through SaveAction's owner; failure closes the dialog and shows the error.
 */
class SaveDoneCallback extends ThreadSafeCallback {
	
	final SaveAction owner;
	final OptionMenu dialog;
	
	SaveDoneCallback(SaveAction owner, OptionMenu dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	public void onSaved(PackHandle result) {
		// close the dialog
		this.dialog.close();
		// the edits are saved now
		this.owner.owner.screen.mapModel.markSaved();
	}
	
	@Override
	public void onFail(Exception error) {
		// close the dialog
		this.dialog.close();
		
		Alerts.showError(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be a PackHandle; any other type throws ClassCastException before the
		// dialog closes.
		this.onSaved((PackHandle)result);
	}
	
}
