/*
 * Background step scheduled by BootLoader whose only job is to hand StateResetter to the render
 * thread, so the state transition runs there.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ResetScheduler extends ScheduledWork {

	final BootLoader parent;
	
	ResetScheduler(BootLoader parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		BootController.systemInfo.runOnRenderThread(new StateResetter(this));
	}
}
