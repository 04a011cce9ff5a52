package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.daemon.Daemon;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Runs after the given delay and enables or disables the tray icon according to the toggle.
 */
class TrayIconEnableTask extends ScheduledWork {
	final TrayIconToggleSetting owner;
	final Session settings; final VoidCallback callback;
	
	TrayIconEnableTask(TrayIconToggleSetting owner, long delay, Session settings, VoidCallback callback) {
		super(delay);
		this.owner = owner;
		this.settings = settings;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		// remember user for clients; enable or disable...
		if (owner.toggle.isChecked()) {
			try {
				// remember login ID
				Daemon.saveUser(settings.getManager().getHost().getAccount());
				
				// hand over to the display facade
				BootController.displayFacade.installDaemon(new TrayIconEnableTaskCallback(this));
			} catch (Exception e) {
				// revert to old state
				owner.toggle.setChecked(false);
				// simply inform the user
				callback.fail(e);
			}
		} else {
			// Disabling skips saving the user and only asks the facade to finish.
			BootController.displayFacade.uninstallDaemon(callback);
		}
	}
}
