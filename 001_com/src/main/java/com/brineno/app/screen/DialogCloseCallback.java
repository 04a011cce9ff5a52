package com.brineno.app.screen;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Completes a save: on success it closes the progress dialog and marks the screen's map model
 * saved, and on failure it closes the dialog and shows the error.
 */
class DialogCloseCallback extends ThreadSafeCallback {
	
	final EditorMenuActions owner;
	final OptionMenu dialog;
	
	DialogCloseCallback(EditorMenuActions owner, OptionMenu dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	public void onSaved(PackHandle result) {
		// close the dialog
		this.dialog.close();
		// the edits are saved now
		this.owner.screen.mapModel.markSaved();
	}
	
	@Override
	public void onFail(Exception error) {
		// close the dialog
		this.dialog.close();
		
		Alerts.showError(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The result is cast to PackHandle; any other type throws ClassCastException here, before
		// the dialog closes.
		this.onSaved((PackHandle)result);
	}
	
}
