package com.elvovex.lib.gear.ware.download;

/**
 * May be called from download tasks as well as from the caller's own thread.
 */
public interface DownloadListener {

	/**
	 * This method is called when a ware download is complete or failed.
	 */
	public void onDownloadFinished(Download download);
	
}
