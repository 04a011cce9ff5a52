/*
 * Scheduled work that calls DesktopLauncher.forceShutdown when run.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.render.task.ScheduledWork;

final class TrayCloseAction extends ScheduledWork {

	public void run() {
		DesktopLauncher.forceShutdown();
	}

}
