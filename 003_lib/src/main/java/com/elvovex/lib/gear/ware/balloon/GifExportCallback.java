/*
 * Completion callback for the GIF byte write. Both outcomes refresh the originating export's
 * progress text through task.task. Success also shows a notice, but only while GameClient reports
 * a running game, and failure shows the exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;

class GifExportCallback extends ThreadSafeVoidCallback {
	
	final GifExportTask task;
	
	GifExportCallback(GifExportTask task) {
		this.task = task;
	}
	
	@Override
	public void onSucceed() {
		task.task.progress.refresh();
		if (GameClient.getGame() != null) {
			// show a message if a game is running
			Alerts.showMessage(Messages.translate("GIFExported[i18n]: GIF Exported"));
		}
	}

	@Override
	public void onFail(Exception exception) {
		task.task.progress.refresh();
		Alerts.showError(exception);
	}

}
