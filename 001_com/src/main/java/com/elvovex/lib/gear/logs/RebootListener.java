/*
 * Action for the reboot control. It shows a progress dialog and asks the bound ServerInfo to
 * reboot, giving RebootCallback the dialog and the lastReboot array so a success can be recorded.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;

class RebootListener implements Action3 {

	final LogsScreen owner;
	
	final long[] lastReboot;
	
	RebootListener(LogsScreen owner, long[] lastReboot) {
		this.owner = owner;
		this.lastReboot = lastReboot;
	}
	
	@Override
	// implements
	public void perform() {
		// start reboot
        OptionMenu progress = Alerts.showProgress(Messages.translate("rebooting[i18n]: rebooting") + "...");
        // owner.data is what the last bind stored, and it must be non-null when this action runs.
        owner.data.reboot(new RebootCallback(this, progress));
	}

}
