/*
 * Last task of movie writing: releases the source that CaptureFrameTask retained and the shared
 * buffer, clears the slot, and sets done under the lock to wake the waiting writer.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.Tile;

class FinishMovieTask extends ScheduledWork {

	final Tile source;
	final ScalableTileSource[] screenshot;
	final Object lock;
	final boolean[] done;
	
	FinishMovieTask(Tile source, ScalableTileSource[] screenshot, Object lock, boolean[] done) {
		super();
		
		this.source = source;
		this.screenshot = screenshot;
		this.lock = lock;
		this.done = done;
	}

	@Override
	public void run() {
		source.release();
		screenshot[0].release();
		screenshot[0] = null;

		synchronized (lock) {
			done[0] = true;
		}
	}
	
}
