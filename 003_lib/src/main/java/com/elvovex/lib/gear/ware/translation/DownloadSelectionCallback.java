/*
 * Receives the chosen download location and starts fetching every translation item's bundle. It
 * creates one SettableHolder and one loader tracker per item, then attaches a DownloadTask as the
 * loader's done callback to write the results. A null or empty selection, a cancel, starts
 * nothing.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.StoredResource;

class DownloadSelectionCallback implements FilesCallback {

	final DownloadBundlesAction owner;
	
	DownloadSelectionCallback(DownloadBundlesAction owner) {
		this.owner = owner;
	}
	
	// -- FilesCallback --
	
	@Override
	public void onFiles(StoredResource[] files) {
		// not cancel?
		if ((files != null) && (files.length >= 1)) {
			// bundle
			StoredResource bundle = files[0].getCopy();
			
			// status
			TextBlock statusLabel = Alerts.createText(Messages.translate("downloading[i18n]: downloading") + "...");
			
			// callbacks for all
			@SuppressWarnings("unchecked") SettableHolder[] files2 = new SettableHolder[(int) owner.owner.translation.size()];
			RootLoader bundleLoader = RootLoader.create();
			for (int i = 0; i < owner.owner.translation.size(); i++) {
				// Holder i is filled for item i's label, and DownloadTask pairs files[i] with item
				// i's label, so both loops must keep the same order and length.
				files2[i] = new SettableHolder();
				owner.owner.translation.loadItemPair(bundleLoader.createTracker(files2[i]), owner.owner.translation.getItemAt(i).getLabel());
			}
			
			// download all
			bundleLoader.attachDoneCallback(new DownloadTask(this, statusLabel, files2, bundle));
		}
	}
	
}
