/*
 * File-choice callback for saving the owner's target. When at least one file comes back, it takes
 * the first, shows a translated saving message and schedules a SaveTask 500 milliseconds later
 * with that dialog and file.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;

class SaveHandler implements FilesCallback {
	
	final ImageSaveAction owner;

	SaveHandler(ImageSaveAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFiles(StoredResource[] file) {
		// A null or empty selection does nothing: no dialog opens, no task is scheduled and
		// nothing is retained.
		if (file != null && file.length >= 1) {
			// file selected
			final StoredResource chosenFile = file[0];
			
			// create dialog
			TextBlock dialog = Alerts.createText((CharSequence) (Messages.translate("saving[i18n]: saving") + "..."));
			
			// save in a bit (time for UI)
			BootController.systemInfo.schedule(new SaveTask(this, 500, dialog, chosenFile));
		}
	}

	
}
