/*
 * Receives the outcome of a restore request on the controller's behalf. A true result hides the
 * progress text and shows a success alert, whose callback reports acceptance. A false result hides
 * the text and reports cancellation at once. A failure hides the text and shows the error with a
 * callback that reports cancellation.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class RestoreTask extends ThreadSafeCallback {
	final RestorePurchasesController owner;
	final TextBlock progress;
	
	RestoreTask(RestorePurchasesController owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	public void onResult(Boolean success) {
		// done
		progress.hide();
		if (success) {
			// show success
			Alerts.showDialog(MessageType.SUCCESS, Messages.translate("PurchasesRestored[i18n]: Purchases Restored"), Messages.translate("PurchasesRestoredInfoETC[i18n]: Your purchases have been successfully restored."), new RestoreSuccessCallback(this));
        } else {
        	owner.listener.onCancel();
        }
	}
	
	@Override
	public void onSucceed(Object result) {
		onResult((Boolean) result);
	}

	@Override
	public void onFail(Exception exception) {
		// error
		progress.hide();
		Alerts.showError(exception, new RestoreFailureCallback(this));
	}
}
