/*
 * Completion callback for the single-frame write in ExportFrameTask. Either outcome first releases
 * the rendered frame source and then refreshes the export's progress text, and a failure also
 * shows the exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.dialog.Alerts;

class ExportFrameCallback extends ThreadSafeVoidCallback {
	
	final ExportFrameTask task;
	final ScalableTileSource frame;
	
	ExportFrameCallback(ExportFrameTask task, ScalableTileSource frame) {
		this.task = task;
		this.frame = frame;
	}
	
	@Override
	public void onSucceed() {
		frame.release();
		task.exportTask.progress.refresh();
	}

	@Override
	public void onFail(Exception exception) {
		frame.release();
		task.exportTask.progress.refresh();
		Alerts.showError(exception);
	}
	
}
