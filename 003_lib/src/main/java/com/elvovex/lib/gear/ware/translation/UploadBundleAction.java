/*
 * Starts a bundle upload. Without current translation data it shows a wait message. Otherwise it
 * opens a file picker at the i18n/ child and passes the choice to UploadFileCallback, which keeps
 * this action so later steps can reach the panel's translation.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class UploadBundleAction extends HandleAdapter {

	final AdministrationPanel owner;
	
	UploadBundleAction(AdministrationPanel owner) {
		this.owner = owner;
	}
	
	// -- HandleAdapter --
	
	@Override
	public void start() {
		if (owner.translation.getCurrentData() == null) {
			Alerts.showMessage(Messages.translate("NetworkNotReadyWaitETC[i18n]: Network not ready yet. Please wait and try again later."));
		} else {
			// select file
			FileOpenDialog.openFile(new UploadFileCallback(this), BootController.listenerFacade.getChild("i18n/"));
		}	
	}
	
}
