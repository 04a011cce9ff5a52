/*
 * Sends a Steam game invite to one friend after a delay and reports the result through a callback.
 * SteamPlatform.showFriend schedules it, and run() uses the platform's shared friends handle and
 * buildRedirect.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.review.FriendEntry;

class SteamInviteTask extends ScheduledWork {
  final FriendEntry friend;
  final String connectRedirect;
  final VoidCallback callback;
  final SteamPlatform platform;
  
  SteamInviteTask(SteamPlatform platform, long delay, FriendEntry friend, String connectRedirect, VoidCallback callback) {
    super(delay);
    this.platform = platform;
    this.friend = friend;
    this.connectRedirect = connectRedirect;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    // This is checked when the task runs, not when it is scheduled, because stop() may shut Steam
    // down during the delay.
    if (platform.isInitialized()) {
      // The friend's name must hold the decimal 64-bit Steam ID, in the form getName() returns.
      // Any other text makes Long.parseLong throw.
      SteamID sid = SteamID.createFromNativeHandle(Long.parseLong(friend.getName()));
      platform.friends.inviteUserToGame(sid, platform.buildRedirect(connectRedirect));
      Log.debug("Friend invite sent to \""+ friend.getDescription() +"\" with connect="+ connectRedirect +".");
      callback.succeed();
    } else {
      callback.fail(new IoException("Steam not initialized anymore."));
    }
  }
}
