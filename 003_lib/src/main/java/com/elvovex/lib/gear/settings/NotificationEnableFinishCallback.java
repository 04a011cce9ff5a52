package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/**
 * Last step of enabling notifications: closes the progress and resumes the flow whatever the
 * result.
 */
class NotificationEnableFinishCallback extends ThreadSafeVoidCallback {
	final NotificationEnableCallback parent;
	
	NotificationEnableFinishCallback(NotificationEnableCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		parent.parent.progress.refresh();
    	parent.parent.parent.owner.callback.execute();
	}
	
	@Override
	public void onFail(Exception e) {
		// inform the user but continue anyway
		parent.parent.progress.refresh();
		Alerts.showError(e);
		parent.parent.parent.owner.callback.execute();
	}
}
