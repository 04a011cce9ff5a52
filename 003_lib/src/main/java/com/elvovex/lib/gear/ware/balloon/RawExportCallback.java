/*
 * Callback attached to the raw export's progress tracker. Both outcomes refresh the export's
 * progress text. Success also shows a RAW notice, but only while GameClient reports a running
 * game, and failure shows the exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;

class RawExportCallback extends ThreadSafeVoidCallback {
	
	final ExportTask task;
	
	RawExportCallback(ExportTask task) {
		this.task = task;
	}
	
	@Override
	public void onSucceed() {
		task.progress.refresh();
		if (GameClient.getGame() != null) {
			// show a message if a game is running
			Alerts.showMessage(Messages.translate("RAWExported[i18n]: RAW Exported"));
		}
	}

	@Override
	public void onFail(Exception exception) {
		task.progress.refresh();
		Alerts.showError(exception);
	}

}
