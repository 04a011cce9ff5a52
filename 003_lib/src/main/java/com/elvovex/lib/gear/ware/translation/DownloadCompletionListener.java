/*
 * Counts finished bundle writes and shows the success dialog once the count reaches total; each
 * failure refreshes the status label and shows its error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class DownloadCompletionListener extends ThreadSafeVoidCallback {

	final DownloadTask owner;
	final long total;
	private int count = 0;
	
	DownloadCompletionListener(DownloadTask owner, long total) {
		this.owner = owner;
		this.total = total;
	}

	// -- ThreadSafeVoidCallback --
	
	@Override
	public void onSucceed() {
		// With a total of 4, the first three successes only count and the fourth shows the dialog;
		// failures never advance the count.
		count++;
		if (count >= total) {
			owner.statusLabel.refresh();
			Alerts.showDialog(MessageType.SUCCESS, "Bundles Saved", "Bundles have all been successfully downloaded and saved to disk.");
		}
	}
	
	@Override
	public void onFail(Exception e) {
		owner.statusLabel.refresh();
		Alerts.showError(e);
	}

}
