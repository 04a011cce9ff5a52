/*
 * Windowless desktop platform for a process running as a daemon. Window-only operations either
 * report that there is no window or throw a RuntimeException, and delayed work runs at once.
 */
package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.plaf.impl.commondesk.DeskParams;
import com.elvovex.lib.boot.plaf.impl.commondesk.DesktopPlatformBase;
import com.elvovex.lib.boot.plaf.impl.io.Pollable;
import com.elvovex.lib.boot.render.task.Worker;

public final class DaemonDesktop extends DesktopPlatformBase {
	
	/**
	 * Builds the platform from the given parameters. The new instance is not kept here;
	 * startService afterwards reaches the platform through AppHost.getPlatform().
	 */
	public static void addCashier(DeskParams deskParams) {
		new DaemonDesktop(deskParams);
	}
	
	
	private DaemonDesktop(DeskParams deskParams) {
		super(deskParams, false, true);
	}
	

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * The worker runs immediately on the calling thread with a delay of 0.
	 */
	@Override
	public void removeStyle(Worker delayFunction) {
		// no GUI, so no delay
		delayFunction.execute(0L);
	}

	@Override
	public void setTitle(String title) {
		throw new RuntimeException("Not supported for daemons (a.k.a. windowless!).");
	}

	@Override
	public boolean isSelected() {
		// daemon has no window
		return false;
	}

	@Override
	public void setBorders(Bitmap north, Bitmap east, Bitmap south, Bitmap west) {
		throw new RuntimeException("Not supported for daemons (a.k.a. windowless!).");
	}

	
	// overriding protected methods
	
	@Override
	protected String getAppBase() {
		// always user mode
		return "user";
	}
	
	/**
	 * Any caller that needs a state object from this platform gets a RuntimeException.
	 */
	@Override
	protected Pollable createState() {
		// not available for the daemon
	    throw new RuntimeException("Not supported (we are the Daemon!).");
	}

}
