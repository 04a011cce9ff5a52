/*
 * Dialog listener that opens the Steam store page for the given app ID when button 0 is chosen.
 * Any other button, or a dismiss, does nothing.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.dialog.AlertCallback;

class StoreLinkListener implements AlertCallback {

	final int appId;
	final SteamPlatform owner;
	
	StoreLinkListener(SteamPlatform owner, int appId) {
		this.owner = owner;
		this.appId = appId;
	}

	@Override
	public void onResult(int buttonId) {
		if (buttonId == 0) {  // yes, continue...
			// The address is the store's app path followed by the ID and a trailing slash.
			BootController.debugTools.openUrl("https://store.steampowered.com/app/" + appId + "/");
		}
	}

	@Override
	public void onDismiss() {
		// nothing
	}

}
