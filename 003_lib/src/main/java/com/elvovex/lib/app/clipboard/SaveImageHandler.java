/*
 * File-choice callback for saving a Surface as an image. When at least one file comes back, it
 * takes the first, shows a translated saving message and schedules a SaveImageTask 500
 * milliseconds later.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;

class SaveImageHandler implements FilesCallback {
	
	final SaveImageAction owner;

	SaveImageHandler(SaveImageAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFiles(StoredResource[] file) {
		// A null or empty selection does nothing: no dialog opens and no task is scheduled.
		if (file != null && file.length >= 1) {
			// file selected
			final StoredResource chosenFile = file[0];
			
			// create dialog
			TextBlock dialog = Alerts.createText((CharSequence) (Messages.translate("saving[i18n]: saving") + "..."));
			
			// save in a bit (time for UI)
			BootController.systemInfo.schedule(new SaveImageTask(this, 500, dialog, chosenFile));
		}
	}

}
