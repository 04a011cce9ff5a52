package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.daemon.Daemon;

/**
 * Saves the user and starts the facade after a delay, calling the callback on every path.
 */
class NotificationEnableTask extends ScheduledWork {
	final NotificationChoiceListener parent;
	final TextBlock progress;

	NotificationEnableTask(NotificationChoiceListener parent, long delay, TextBlock progress) {
		super(delay);
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		try {
			// remember login ID
			Daemon.saveUser(parent.owner.games);
			
			// hand over to the display facade
			BootController.displayFacade.installDaemon(new NotificationEnableCallback(this));
		} catch (Exception e) {
			// On error the progress is closed and the flow still continues through the callback.
			progress.refresh();
			Alerts.showError(e);
			parent.owner.callback.execute();
		}
	}
}
