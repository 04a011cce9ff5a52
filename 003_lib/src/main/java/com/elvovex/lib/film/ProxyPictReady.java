/*
 * UI-thread work that ProxyPict schedules when its kept picture has to be prepared off the UI
 * thread. run prepares the picture against the atlas and then reports success to the optional
 * callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class ProxyPictReady extends ScheduledWork {
	
  final Picture2 pict;
	final Atlas frame;
	final VoidCallback finish;
	final ProxyPict owner;

	ProxyPictReady(ProxyPict owner, Picture2 pict, Atlas frame, VoidCallback finish) {
		this.owner = owner;
		this.pict = pict;
		this.frame = frame;
		this.finish = finish;
	}
	
	@Override
	public void run() {
		// UI thread...
		// prepare the image for drawing
		pict.handle(frame);
		
		// call back that we're ready...
		if (finish != null) {
			// Success is reported only after handle returns, so the picture is prepared by the
			// time the caller hears back.
			finish.succeed();
		}
	}
	
}
