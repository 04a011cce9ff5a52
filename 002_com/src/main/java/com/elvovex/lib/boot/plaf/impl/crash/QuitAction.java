package com.elvovex.lib.boot.plaf.impl.crash;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;
import com.elvovex.lib.boot.api.AppHost;

/**
 * Quits the application at once, without sending a report.
 */
final class QuitAction extends ButtonListenerAdapter {
	
	@Override public void onClick() {
		// close application
		AppHost.current().quit();
	}

}
