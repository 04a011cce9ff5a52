/*
 * Receives finished downloads from the manager's loader. A download without error goes to the play
 * set's loadFileSource with a DownloadCallback, and one with an error is logged and reported as
 * failed at once.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.download.Download;

/** 
 * Callback to listen to events from the loader. 
 */
class DownloadListener implements com.elvovex.lib.gear.ware.download.DownloadListener {
	
	final MapLoader owner;
	
	DownloadListener(MapLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDownloadFinished(Download bundle) {
		if (!bundle.hasError()) {
			this.owner.playSet.loadFileSource(new DownloadCallback(this, bundle), bundle.getTempFile(), bundle.hasFile());
		} else {
			Log.warn("Download of \"" + bundle.toString() + "\" has failed.", bundle.getError());
			this.owner.manager.loader.getResults().fail(bundle, bundle.getError());
		}
	}
	
}
