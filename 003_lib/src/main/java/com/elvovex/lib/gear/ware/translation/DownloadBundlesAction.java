/*
 * Starts the bundle download. Without current translation data it only shows a wait message.
 * Otherwise it opens a single-file, cancelable dialog at the i18n/ child and hands the choice to
 * DownloadSelectionCallback, which keeps this action so later steps can reach the panel's
 * translation.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.app.clipboard.FileSelectorBase;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DownloadBundlesAction extends HandleAdapter {

	final AdministrationPanel owner;
	
	DownloadBundlesAction(AdministrationPanel owner) {
		this.owner = owner;
	}
	
	// -- HandleAdapter --
	
	@Override
	public void start() {
		if (owner.translation.getCurrentData() == null) {
			Alerts.showMessage(Messages.translate("NetworkNotReadyWaitETC[i18n]: Network not ready yet. Please wait and try again later."));
		} else {
			// ask for location
			FileOpenDialog dialog = new FileOpenDialog((FileSelectorBase)owner.resolve(FileSelectorBase.FACTORY));
			dialog.setFile(BootController.listenerFacade.getChild("i18n/"));
			dialog.setMultiSelect(false);
			dialog.setCancelable(true);
			dialog.setCallback(new DownloadSelectionCallback(this));
			UiFactory.getCurrent().draw(dialog);
		}	
	}
	
}
