/*
 * Bridges a HandleAdapter to a ScheduledWork: each start() call runs the wrapped work's run()
 * directly, passing nothing else on.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ForwardingAction extends HandleAdapter {


	final ScheduledWork callback;
	final NoticeComponent owner;
	

	ForwardingAction(NoticeComponent owner, ScheduledWork callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void start() {
		callback.run();
	}

	
}
