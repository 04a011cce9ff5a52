/*
 * Draws the source at this frame's time into the shared buffer and writes it to a new temporary
 * PNG, stored in the shared array at its index. The writer waits for each frame before posting the
 * next, so frames never use the buffer at the same time.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.math.MathUtil;

class SavePngFrameTask extends ScheduledWork {

	final ScalableTileSource[] screenshot;
	final StoredResource[] png;
	final int index;
	final Tile source;
	final float interval;
	final Object lock;
	final boolean[] done;
	
	SavePngFrameTask(ScalableTileSource[] screenshot, StoredResource[] png, int index, Tile source, float interval, Object lock, boolean[] done) {
		super();
				
		this.screenshot = screenshot;
		this.png = png;
		this.index = index;
		this.source = source;
		this.interval = interval;
		this.lock = lock;
		this.done = done;
	}

	@Override
	public void run() {
		try {
			// draw the frame at its time and save it
			this.screenshot[0].popLineWidth();
			png[index] = BootController.listenerFacade.createTemp("png");
			// Frame time is index times interval, rounded; index 3 at interval 100 draws time 300.
			source.draw(screenshot[0], 0, 0, MathUtil.round(index*interval));
			Renderer.getDefault().write(screenshot[0].getSource(), png[index], false);
		} catch (Exception e) {
			// Errors are only logged, so done is still set below and the waiting writer is
			// released.
			Log.error(e, "Error saving frame as PNG.");
		}
			
		synchronized (lock) {
			done[0] = true;
		}
	}
	
}
