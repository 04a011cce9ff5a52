package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Receives the document picked by the open dialog (OpenTask) and replaces the window's document
 * with it; nothing changes when no file was picked, and a failed load shows the error.
 */
class ReplaceLayerAction implements LoadListener {

	final OpenTask task;

	ReplaceLayerAction(OpenTask task) {
		this.task = task;
	}

	@Override
	public void onLoaded(Work work, StoredResource file, ByteSignature loadedHeader) {
		// a null work (no file picked) is ignored by openDocument
		TimelineUtils.openDocument(task.action.window.document, work, file, loadedHeader, false);
	}

	@Override
	public void onError(Exception e) {
		Alerts.showError(e);
	}

}
