package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.TrayClickHandler;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Tray click handler: brings a running GUI forward or else launches the stored executable.
 */
final class ExecutableCallback implements TrayClickHandler {
	
	final String executablePath;
	
	ExecutableCallback(String executablePath) {
		this.executablePath = executablePath;
	}
	
	@Override
	public void onClick() {
		// look for a running desktop process
		final Object windowPath = SystemHook.getInstance().getValue(AppHost.getSystem().getBuildInfo().getName());
		// A non-null value means a desktop process registered itself under the app name.
		if (windowPath != null) {
			// let's launch the application in GUI mode
			SystemHook.getInstance().setValue(windowPath);
			
		} else {
			// fall-back just launch the executable path we know
			try {
				// Only a LocalizedException is caught here; the notification is dismissed in
				// either branch.
				SystemHook.getInstance().setStoredPath(executablePath);
			} catch (LocalizedException e) {
				Log.warn("Error running executable path.", e);
			}
		}
		
		// take down notification
		AppHost.getNotifier().dismiss();
	}
	
}
