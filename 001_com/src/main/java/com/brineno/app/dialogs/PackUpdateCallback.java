package com.brineno.app.dialogs;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Finishes the bundle build: merges the result's graphics into the edited bundle or reports the
 * error, closing the progress dialog in both cases.
 */
class PackUpdateCallback extends ThreadSafeCallback {
	
	final PackBuildListener owner;
	final OptionMenu progressDialog;
	
	PackUpdateCallback(PackBuildListener owner, OptionMenu progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}
	
	public void handleResult(com.brineno.app.campaign.Campaign newBundle) {
		// take over the new bundle's graphics and close activity indicator...
		owner.owner.game.mergeSettings(newBundle.getSettings());
		// If mergeSettings throws, this close is skipped and the dialog stays open.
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
