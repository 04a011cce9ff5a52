/*
 * Callback registered through PageProvider.addLoadListener; onLoaded carries no data.
 */
package com.elvovex.lib.image.upload;

public interface PageLoadListener {
	
	void onLoaded();
	
}
