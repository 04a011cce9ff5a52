/*
 * Receives the file chosen in the open dialog and starts an asynchronous load. LoadingStep reports
 * the result to the wrapped LoadListener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.draw.Work;

class LoadCallback implements FilesCallback {

	final LoadListener callback;

	LoadCallback(LoadListener callback) {
		this.callback = callback;
	}

	@Override
	public void onFiles(StoredResource[] files) {
		// When the selection is null or empty, the listener gets onLoaded with all three arguments
		// null. Implementations must accept a null work.
		if (files == null || files.length < 1) {
			callback.onLoaded(null, null, null);
		} else {
			// open a loading box
			StoredResource file = files[0]; 
			// Only files[0] is loaded and any other entries are ignored. The loading box goes to
			// LoadingStep, which refreshes it when the load succeeds or fails.
			TextBlock loadingBox = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
			// now do the actual load
			Work.loadAsync(new LoadingStep(this, loadingBox), file);
		}
	}

}
