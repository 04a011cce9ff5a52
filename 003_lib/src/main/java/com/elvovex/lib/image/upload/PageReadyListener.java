/*
 * Callback with no arguments; ImagePageLoader implements it to start an upload.
 */
package com.elvovex.lib.image.upload;

public interface PageReadyListener {
	
	void onReady();
	
}
