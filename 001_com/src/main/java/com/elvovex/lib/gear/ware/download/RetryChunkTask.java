/*
 * A timed action that starts the same chunk again, at the same offset and with the same speed.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.io.base.DelayedAction;

class RetryChunkTask extends DelayedAction {

	final Download download;
	final ChunkDownloadTask task;
	
	RetryChunkTask(ChunkDownloadTask task, long millis, Download download) {
		super(millis);
		this.task = task;
		this.download = download;
	}

	@Override
	public void run() {
		// retry download...
		new ChunkDownloadTask(task.manager, task.speed, task.offset, task.firstFailure, download);
	}

}
