/*
 * Scheduled by BootLoadTask once the callback has the loaded data; when run, it posts a
 * ScreenSwitchTask that switches to the next state.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class BootDoneTask extends ScheduledWork { 

	final BootLoadTask parent;
	
	BootDoneTask(final BootLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		BootController.systemInfo.post(new ScreenSwitchTask(this));
	}
	
}
