package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.schedule.DelayedTask;

final class TrayCloseAction extends DelayedTask {

	public void execute() {
		DesktopLauncher.forceShutdown();
	}

}
