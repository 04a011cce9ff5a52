package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * "Save as": the file picked in the dialog becomes the document's file and the document is saved
 * there with a progress box. No file (cancelled) or several files do nothing.
 */
class FileChooserListener implements FilesCallback {

	final DrawController ui;

	FileChooserListener(DrawController ui) {
		this.ui = ui;
	}

	@Override
	public void onFiles(StoredResource[] files) {
		if (files != null && files.length == 1) {
			ui.setTempFile(files[0], Work.workType, false);
			TimelineUtils.saveWithProgress(ui);
		}
	}

}
