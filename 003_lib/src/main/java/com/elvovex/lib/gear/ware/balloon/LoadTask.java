package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Saves the document to its file (DrawController.getTempFile) in the background; the progress text
 * is closed when the write succeeds or fails, and a failure is shown.
 */
class LoadTask extends ScheduledWork {

	final TextBlock process;
	final DrawController ui;

	LoadTask(TextBlock process, DrawController ui) {
		this.process = process;
		this.ui = ui;
	}

	@Override
	public void run() {
		try {
			byte[] bytes = Work.serializer.serialize(ui.document());
			Storage.writeBytesAsync(new ThreadSafeVoidCallback() {
				@Override
				public void onSucceed() {
					process.refresh();
				}

				@Override
				public void onFail(Exception exception) {
					process.refresh();
					Alerts.showError(exception);
				}
			}, bytes, ui.getTempFile());
		} catch (Exception e) {
			// serializing failed: the write is never started
			process.refresh();
			Alerts.showError(e);
		}
	}

}
