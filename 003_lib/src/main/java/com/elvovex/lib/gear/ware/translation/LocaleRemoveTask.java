/*
 * Callback run when a locale removal finishes. In both outcomes it first refreshes the progress
 * text. It then either reports success and closes the owning page's menu, or shows the error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.app.GameClient;

class LocaleRemoveTask extends ThreadSafeVoidCallback {
	
	final TextBlock progress;
	final LocaleSelectListener listener;
	
	LocaleRemoveTask(LocaleSelectListener listener, TextBlock progress) {
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		// There may be no game, so the status message is set only when one exists.
		if (GameClient.getGame() != null) {
			GameClient.getGame().getState().setMessage((CharSequence)"Locale REMOVED");
		}
		listener.page.menu.close();
	}
	
	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);		
	}

}
