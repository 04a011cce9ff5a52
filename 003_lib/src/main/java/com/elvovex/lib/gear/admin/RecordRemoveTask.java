package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Closes progress and reports the settings as selected on success; on failure re-enables item 0.
 */
class RecordRemoveTask extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final AccessRule settings;
	final BanButtonHandler page;
	
	RecordRemoveTask(BanButtonHandler page, TextBlock progress, AccessRule settings) {
		this.page = page;
		this.progress = progress;
		this.settings = settings;
	}
	
	@Override
	public void onSucceed() {
		// update and close
		progress.refresh();
		// Listener first, then refresh, so the refreshed panel reflects the listener's changes.
		page.window.listener.onSelect(settings);
		page.window.panel.refresh();
	}

	@Override
	public void onFail(Exception e) {
		// error!
		progress.refresh();
		Alerts.showError(e);
		// Item 0 is set back to enabled and highlighted so the action can be retried.
		page.window.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
