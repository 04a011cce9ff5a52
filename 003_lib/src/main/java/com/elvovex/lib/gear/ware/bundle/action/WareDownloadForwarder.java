/*
 * Forwards each map action from the screen to the page's current listener. It reads the listener
 * at call time and drops the action while none is set.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class WareDownloadForwarder implements MapScreenListener {

	final WareDownloadPage page;

	WareDownloadForwarder(WareDownloadPage page) {
		this.page = page;
	}
	
	@Override
	public void onAction(PackHandle map) {
		if (this.page.listener != null) {
			this.page.listener.onPick(map);
		}
	}
	
}
