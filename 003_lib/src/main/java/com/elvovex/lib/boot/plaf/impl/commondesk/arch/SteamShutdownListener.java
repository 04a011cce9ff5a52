/*
 * Receives Steam's shutdown notice through SteamUtils and only logs it, leaving the platform's
 * state unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamUtilsCallback;
import com.elvovex.lib.boot.logging.Log;

class SteamShutdownListener implements SteamUtilsCallback {
  final SteamPlatform platform;
  
  SteamShutdownListener(SteamPlatform platform) {
    this.platform = platform;
  }
  
  @Override
  public void onSteamShutdown() {
    Log.info("SteamUtils.onSteamShutdown()");
  }
}
