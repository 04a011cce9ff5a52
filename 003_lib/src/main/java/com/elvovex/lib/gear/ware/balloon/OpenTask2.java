package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Opens a given file (for example one dropped on the window) once the unsaved-changes question is
 * answered: the file is loaded behind a loading box and replaces the document; asTemp is handed to
 * DrawController.setTempFile.
 */
class OpenTask2 extends ThreadSafeTask implements LoadListener {

	final DrawController ui;
	final boolean asTemp;
	final StoredResource file;

	OpenTask2(DrawController ui, boolean asTemp, StoredResource file) {
		this.ui = ui;
		this.asTemp = asTemp;
		this.file = file;
	}

	@Override
	public void onComplete() {
		// load the file (as if picked in the open dialog)
		new LoadCallback(this).onFiles(new StoredResource[] { file });
	}

	@Override
	public void onLoaded(Work work, StoredResource loaded, ByteSignature loadedHeader) {
		TimelineUtils.openDocument(ui, work, loaded, loadedHeader, asTemp);
	}

	@Override
	public void onError(Exception e) {
		Alerts.showError(e);
	}

}
