/*
 * Completion for a reboot request started by RebootTask, which created the progress dialog. On
 * success it closes the dialog and writes the current AppHost time into the first slot of the
 * task's uptimes array, where the array's supplier sees it. On failure it closes the dialog, logs
 * a warning and shows the HostAdmin reboot popup for the server's name and addresses.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.gear.tools.admin.host.HostAdmin;
import com.elvovex.lib.gear.tools.admin.popup.Popups;

class RebootCallback implements Completion {

	final RebootTask owner;
	final TextField dialog;
	
	RebootCallback(RebootTask owner, TextField dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void progress(float progress) {}

	@Override
	public void done() {
		dialog.close();
		owner.uptimes[0] = AppHost.get().getTime();
	}

	@Override
	public void fail(LocalizedException error) {
		dialog.close();
		Log.warn("Direct reboot failed. We show the popup instead...", error);
		Popups.show(HostAdmin.createRebootPopup(owner.owner.server.getName(), owner.owner.server.getAddresses()));
	}
	
}
