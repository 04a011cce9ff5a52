/*
 * Adapts a ScheduledWork to the Action3 interface: each perform() call runs the wrapped work's
 * run() directly on the calling thread.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.clipboard.Action3;

class CallbackAdapter implements Action3 {

	
	final ScheduledWork callback;
	final NoticeComponent owner;
	

	CallbackAdapter(NoticeComponent owner, ScheduledWork callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void perform() {
		callback.run();
	}

	
}
