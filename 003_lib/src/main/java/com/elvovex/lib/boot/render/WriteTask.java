/*
 * Runs one synchronous Renderer.write as background work, as queued by Renderer.writeAsync on
 * BootController.systemInfo, then reports the outcome through the callback. The sync field holds
 * the grayscale flag passed by writeAsync.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class WriteTask extends ScheduledWork {

	final Bitmap request;
	final MutableResource response;
	final boolean sync;
	final VoidCallback callback;
	final Renderer renderer;

	WriteTask(Renderer renderer, Bitmap request, MutableResource response, boolean sync, VoidCallback callback) {
		this.renderer = renderer;
		this.request = request;
		this.response = response;
		this.sync = sync;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			renderer.write(request, response, sync);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
