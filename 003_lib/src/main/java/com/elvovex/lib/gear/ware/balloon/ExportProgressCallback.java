/*
 * Progress and completion callback for the MP4 render. Each progress value is scheduled as a
 * ProgressUpdateTask. A successful result is copied over the first chosen file, and
 * Mp4ExportDoneTask is then scheduled.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;

class ExportProgressCallback extends Callback {
	
	final ExportTask task;
	
	ExportProgressCallback(ExportTask task) {
		this.task = task;
	}
	
	@Override
	public void update(float progress) {
		BootController.systemInfo.schedule(new ProgressUpdateTask(this, progress));
	}
	
	public void exportFile(StoredResource export) {
		try {
			StoredResource exportFile = task.files[0];
			// An existing target is deleted so the copy replaces it. The chosen file must be a
			// MutableResource; otherwise the cast throws, and the catch below refreshes the
			// progress text and shows the error.
			if (exportFile.exists()) {
				exportFile.delete();
			}
			export.copyTo((MutableResource) exportFile);
			
			BootController.systemInfo.schedule(new Mp4ExportDoneTask(this));
			
		} catch (Exception e) {
			task.progress.refresh();
			Alerts.showError(e);
		}
	}

	@Override
	public void fail(Exception exception) {
		task.progress.refresh();
		Alerts.showError(exception);
	}

	@Override
	public void succeed(Object result) {
		exportFile((StoredResource) result);
	}

}
