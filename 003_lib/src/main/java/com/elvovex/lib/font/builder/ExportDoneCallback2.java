/*
 * Passes the result of the asynchronous font write started by PngExportTask on to that task's
 * errorCallback, whether the write succeeded or failed.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.render.task.VoidCallback;

class ExportDoneCallback2 extends VoidCallback {

	
	final PngExportTask task;
	
	ExportDoneCallback2(final PngExportTask task) {
		this.task = task;
	}
	
	@Override
	public void succeed() {
		task.errorCallback.succeed();
	}
	
	@Override
	public void fail(Exception e) {
		task.errorCallback.fail(e);
	}

}
