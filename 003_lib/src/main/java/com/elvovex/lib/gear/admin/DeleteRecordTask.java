package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Completes a delete; on success it reports a removal instead of a selection.
 */
class DeleteRecordTask extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final AccessRule settings;
	final DeleteListener parent;
	
	DeleteRecordTask(DeleteListener parent, TextBlock progress, AccessRule settings) {
		this.parent = parent;
		this.progress = progress;
		this.settings = settings;
	}
	
	@Override
	public void onSucceed() {
		// remove from list
		progress.refresh();
		// Listener first, then refresh, so the removed record drops out of the list.
		parent.page.window.listener.onRemove(settings);
		parent.page.window.panel.refresh();
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		// Unlike the save paths, failure here leaves item 0 unchanged.
		Alerts.showError(e);
	}

}
