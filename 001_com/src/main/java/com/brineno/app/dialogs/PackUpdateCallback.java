package com.brineno.app.dialogs;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Finishes the bundle build: loads the result into the editor or reports the error, closing the
 * progress dialog in both cases.
 */
class PackUpdateCallback extends ThreadSafeCallback {
	
	final PackBuildListener owner;
	final OptionMenu progressDialog;
	
	PackUpdateCallback(PackBuildListener owner, OptionMenu progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}
	
	public void handleResult(com.brineno.app.campaign.Campaign newBundle) {
		// open bundle and close activity indicator...
		owner.owner.game.setBundleFile(newBundle.getSettings());
		// If setBundleFile throws, this close is skipped and the dialog stays open.
		progressDialog.close();
	}
	
	@Override
	public void onFail(Exception e) {
		// close activity indicator and show error...
		progressDialog.close();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// The result is expected to be a Campaign; any other type throws a ClassCastException.
		handleResult((com.brineno.app.campaign.Campaign) result);
	}
	
}
