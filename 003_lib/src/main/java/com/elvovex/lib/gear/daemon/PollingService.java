package com.elvovex.lib.gear.daemon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.Timer;
import com.elvovex.lib.boot.identity.PlatformCategory;

public abstract class PollingService implements Timer {

	// properties

	private final long interval;

	// constructors

	protected PollingService(long interval) {
		this.interval = interval;
	}

	// override methods

	public abstract void poll();

	// lifecycle

	@Override
	public final void setPaused(boolean paused) {
		if (!paused) {
			poll();
		} else {
			BootController.displayFacade.hideNotification();
		}
	}

	@Override
	public final long getElapsed() {
		if (BootController.getPlaf() != null && BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
			// in browser mode, intervals above one minute drop to 30 seconds
			return (interval > 1 * 60000L)? 30 * 1000L : interval;
		} else {
			return interval;
		}

	}

}
