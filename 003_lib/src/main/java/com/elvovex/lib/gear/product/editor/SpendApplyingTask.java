/*
 * Completion callback for a coin spend, where both outcomes first hide the applying progress text.
 * Success then reports acceptance to the products panel listener. Failure shows the error with a
 * callback that later reports cancellation.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SpendApplyingTask extends ThreadSafeVoidCallback {
	final SpendConfirmHandler owner;
	final TextBlock progress;
	
	SpendApplyingTask(SpendConfirmHandler owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		// done
		progress.hide();
		owner.owner.presenter.listener.onAccept();
	}
	
	@Override
	public void onFail(Exception exception) {
		// error
		progress.hide();
		Alerts.showError(exception, new SpendApplyErrorCallback(this));
	}
}
