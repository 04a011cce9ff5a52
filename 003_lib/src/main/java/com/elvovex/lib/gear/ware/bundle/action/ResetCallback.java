/*
 * Completion handler for a reset-to-normal request. On success it refreshes the progress block,
 * closes the admin menu and shows a success dialog. On failure it refreshes the progress block and
 * shows the exception.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/** 
 * The Reset Complete Callback.
 * 
 */
class ResetCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final FeatureAdminListener listener;

	ResetCallback(FeatureAdminListener listener, TextBlock progress) {
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void onSucceed() {
		// Runs first on both paths, so the progress block is handled before any dialog appears.
		progress.refresh();

		// close admin display
		listener.page.list.close();

		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("ResetToNormal[i18n]: Reset to Normal"), Messages.translate("ResetToNormalETC[i18n]: The map has been successfully reset to non-featured status."));
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		
		// notify user about error
		Alerts.showError(e);
	}
	
}
