package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.permission.Permissions;

/** 
 * The Map Deletion Task.
 * 
 */
class RemoveMapTask extends ThreadSafeVoidCallback {
	
	final TextBlock progress;
	final String mapId;

	final BundleRejectListener parent;
	
	RemoveMapTask(BundleRejectListener listener, TextBlock progress, String mapId) {
		this.parent = listener;
		this.progress = progress;
		this.mapId = mapId;
	}

	@Override
	public void onSucceed() {
		// Loads the crew topic with the bundle's author first; the result is handed to
		// RemoveMapCallback, which posts this task's message (mapId) there.
		GameClient.getGame().getManager().getLinks().getCacheFor(Permissions.crewLeave).loadUserTopic(new RemoveMapCallback(this), parent.owner.owner.bundle.getGroup());
	}

	@Override
	public void onFail(Exception e) {
		// Every failure path dismisses the progress display before showing the error, so the
		// loading text never stays open.
		progress.refresh();
		
		// notify user about error
		Alerts.showError(e);
	}
	
}
