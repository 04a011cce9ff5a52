/*
 * A timed action that requests one chunk's byte range once its delay has passed, sending the
 * result to the given task's callbacks.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.io.base.DelayedAction;

class DelayedWriteTask extends DelayedAction {

	final ChunkDownloadTask owner;
	final DownloadManager manager;
	final ChunkDownloadTask task;
	final long offset;
	final long length;
	
	DelayedWriteTask(ChunkDownloadTask owner, long millis, DownloadManager manager, ChunkDownloadTask task, long offset, long length) {
		super(millis);
		this.owner = owner;
		this.manager = manager;
		this.task = task;
		this.offset = offset;
		this.length = length;
	}
	
	@Override
	public void run() {
		// owner supplies the pack cache lookup, and task receives the bytes or the error.
		owner.writeRange(task, offset, length);
	}
}
