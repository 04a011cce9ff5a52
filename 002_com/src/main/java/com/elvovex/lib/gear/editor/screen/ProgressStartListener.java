/*
 * A panel that starts bundle loading whenever its scrolling flag is set true. It schedules a
 * ProgressDelayTask with a delay of 500 on fast platform profiles and 1500 otherwise, and each
 * such call schedules its own task.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.ui.layout.PaddedPanel;

class ProgressStartListener extends PaddedPanel {

	final LoadingScreen owner;
	
	ProgressStartListener(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void setScrolling(boolean scrolling) {
		super.setScrolling(scrolling);
		
		if (scrolling) {
			// start loading
			long delay = AppHost.getPlatform().getProfile().isFast() ? 500 : 1500;
			BootController.schedule(new ProgressDelayTask(this, delay));
		}
	}
}
