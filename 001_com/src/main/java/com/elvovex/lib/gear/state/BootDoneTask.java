package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.app.BootLoader;

class BootDoneTask extends ScheduledWork { 

	final BootLoader parent;
	
	BootDoneTask(final BootLoader parent) {
		this.parent = parent;
	}
	
	/**
	 * The screen switch is posted instead of run directly, so it happens on a later pass of the
	 * app loop.
	 */
	@Override
	public void run() {
		BootController.systemInfo.post(new ScreenSwitchTask(this));
	}
	
}
