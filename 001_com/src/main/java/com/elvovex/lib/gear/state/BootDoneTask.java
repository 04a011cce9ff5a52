package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.system.Boot;
import com.elvovex.lib.boot.io.base.DelayedAction;

class BootDoneTask extends DelayedAction { 

	final BootLoadTask parent;
	
	BootDoneTask(final BootLoadTask parent) {
		this.parent = parent;
	}
	
	/**
	 * The screen switch is posted instead of run directly, so it happens on a later pass of the
	 * app loop.
	 */
	@Override
	public void run() {
		Boot.app.post(new ScreenSwitchTask(this));
	}
	
}
