/*
 * Scheduled work that encodes the document copy prepared by ExportTask to GIF bytes and writes
 * them asynchronously to the first chosen file, with GifExportCallback handling completion.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.control.bitmap.render.GifExport;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.gear.ware.draw.Work;

class GifExportTask extends ScheduledWork {
	
	final ExportTask task;
	final Work exporter;
	
	GifExportTask(ExportTask task, Work exporter) {
		this.task = task;
		this.exporter = exporter;
	}
	
	@Override
	public void run() {
		try {
			byte[] bytes = GifExport.encode(exporter);
			Storage.writeBytesAsync(new GifExportCallback(this), bytes, task.files[0]);
		} catch (Exception e) {
			task.progress.refresh();
			Alerts.showError(e);
		}
	}
	
}
