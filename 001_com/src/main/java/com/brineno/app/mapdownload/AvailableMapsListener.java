/*
 * Receives picks from the downloadable pack list. A pack pick is queued through
 * LoaderStatus.runWhenReady as a LoadingTask, and that chain of tasks ends in the controller's
 * onMapSelected.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.LoaderStatus;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.download.dialog.PackListListener;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

final class AvailableMapsListener implements PackListListener {

	final MapDownloadController listener;
	
	AvailableMapsListener(MapDownloadController listener) {
		this.listener = listener;
	}
	
	@Override
	public void onPackSelected(PackHandle campaignData, ByteValue progress) {
		// show loading panel
		LoaderStatus.runWhenReady(new LoadingTask(this, campaignData, progress));
	}

	@Override
	public void onCampaignSelected(PackHandle campaignData) {
		// Any campaign pick aborts with this runtime exception, since only single packs lead to a
		// load.
		throw new RuntimeBootException("Campaigns not implemented.");
	}

}
