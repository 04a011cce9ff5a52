package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class NotificationChoiceListener implements AlertCallback {
	final NotificationSetting owner;
	
	NotificationChoiceListener(NotificationSetting owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int choice) {
		// Every branch ends by running the callback, except enabling, where the tasks run it when
		// they finish.
		if (choice == 0) {
			// enable notifications
							
			TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("enabling[i18n]: enabling") + "..."));
			
			BootController.systemInfo.schedule(new NotificationEnableTask(this, 500, progress));
		} else if (choice == 1) {
			// skip this time only
			owner.callback.execute();
		} else {
			// stop asking in the future
			owner.preferences.setSecure(false);
			owner.callback.execute();
		}
	}
	
	/**
	 * Closing the dialog counts as skipping this time, without changing preferences.
	 */
	@Override
	public void onDismiss() {
		// simply skip
		owner.callback.execute();
	}
}
