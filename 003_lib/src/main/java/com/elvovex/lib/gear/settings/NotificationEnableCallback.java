package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;

/**
 * On success the facade is asked to finish; the progress stays open until that completes.
 */
class NotificationEnableCallback extends ThreadSafeVoidCallback {
	final NotificationEnableTask parent;
	
	NotificationEnableCallback(NotificationEnableTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		BootController.displayFacade.launchDaemon(new NotificationEnableFinishCallback(this));
	}
	
	@Override
	public void onFail(Exception e) {
		// simply inform the user
		parent.progress.refresh();
		// Errors are shown but the flow goes on through the callback.
		Alerts.showError(e);
		parent.parent.owner.callback.execute();
	}
}
