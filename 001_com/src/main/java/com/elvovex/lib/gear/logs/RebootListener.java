package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.control.ActionListener;
import com.elvovex.lib.gui.layout.Dialogs;
import com.elvovex.lib.gui.layout.ProgressDialog;
import com.elvovex.lib.gui.text.Localizer;

/**
 * Starts a server reboot behind a progress dialog.
 */
class RebootListener implements ActionListener {

	final LogsScreen owner;
	
	final long[] lastReboot;
	
	RebootListener(LogsScreen owner, long[] lastReboot) {
		this.owner = owner;
		this.lastReboot = lastReboot;
	}
	
	@Override
	// implements
	public void onAction() {
		// start reboot
        ProgressDialog progress = Dialogs.showProgress(Localizer.translate("rebooting[i18n]: rebooting") + "...");
        // Requires owner.data to be set, or a NullPointerException is thrown.
        owner.data.reboot(new RebootCallback(this, progress));
	}

}
