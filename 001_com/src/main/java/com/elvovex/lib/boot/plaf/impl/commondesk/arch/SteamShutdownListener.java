/*
 * Steam utils callback registered during initialization; on Steam shutdown it only logs a debug
 * line and leaves the platform unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamUtilsCallback;
import com.elvovex.lib.boot.log.Log;

class SteamShutdownListener implements SteamUtilsCallback {

	final SteamPlatform platform;

	SteamShutdownListener(SteamPlatform platform) {
		this.platform = platform;
	}

	@Override
	public void onSteamShutdown() {
		Log.debug("SteamUtils.onSteamShutdown()");
	}

}
