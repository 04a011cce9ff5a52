/*
 * Result handler for an approval request; it refreshes the progress text either way. On success it
 * closes the admin menu, notifies the admin listener and shows a success message. On failure it
 * shows the exception and leaves the menu open.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class BundleApproveTask extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {

	final TextBlock progressDialog;
	
	final BundleAdminListener owner;

	BundleApproveTask(BundleAdminListener owner, TextBlock dialog) {
		this.owner = owner;
		this.progressDialog = dialog;
	}
	
	@Override
	public void onSucceed() {
		this.progressDialog.refresh();
		this.owner.owner.dialog.close();
		this.owner.owner.listener.onFailure();
		Alerts.showDialog(com.elvovex.lib.ui.styles.MessageType.SUCCESS, Messages.translate("Approved[i18n]: Approved"), Messages.translate("ApprovedInfoETC[i18n]: The map has been successfully approved and can now be downloaded by everyone."));
	}

	@Override
	public void onFail(Exception e) {
		progressDialog.refresh();
		Alerts.showError(e);
	}

}
