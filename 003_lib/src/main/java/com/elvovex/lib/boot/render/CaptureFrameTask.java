/*
 * First task of movie writing, run on the task thread. It puts a drawing buffer the size of the
 * source tile into the shared one-slot array, then sets done under the lock so the waiting writer
 * continues.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.Tile;

class CaptureFrameTask extends ScheduledWork {

	final ScalableTileSource[] screenshot;
	final Tile source;
	final Object lock;
	final boolean[] done;
	
	CaptureFrameTask(ScalableTileSource[] screenshot, Tile source, Object lock, boolean[] done) {
		super();
				
		this.screenshot = screenshot;
		this.source = source;
		this.lock = lock;
		this.done = done;
	}

	@Override
	public void run() {
		// create a buffer in the source's size
		this.screenshot[0] = BootController.contentLoader.createSource(this.source.getWidth(), this.source.getHeight());
		// Retained so the source stays alive through frame drawing until FinishMovieTask releases
		// it.
		this.source.retain();
		
		synchronized (this.lock) {
			this.done[0] = true;
		}
	}
	
}
