/*
 * Reacts to a dialog closing: button 0 opens the Steam store page for appId through the browser in
 * BootSettings, any other button does nothing, and onComplete has no action.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.layout.CompletionListener;

class StoreLinkListener implements CompletionListener {

	
	// class members

	final SteamPlatform owner;
	
	final int appId;
	

	// constructor
	
	StoreLinkListener(SteamPlatform owner, int appId) {
		this.owner = owner;
		this.appId = appId;
	}
	
	
	// public methods
	
	@Override
	public void onResult(int buttonId) {
		// open page?
		if (buttonId == 0) {
			// store...
			BootSettings.browser.open("http://store.steampowered.com/app/" + appId + "/");
		}
	}

	@Override 
	public void onComplete() {}
}
