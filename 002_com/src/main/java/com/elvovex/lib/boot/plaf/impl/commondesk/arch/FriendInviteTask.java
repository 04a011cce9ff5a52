/*
 * Delayed work that sends a friend invite for an AbstractSteam owner. On run it checks again that
 * the owner is running, since that can change during the delay. If so, it sends connect in
 * encodeRedirect form, logs and calls callback.done; otherwise it fails the callback.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.app.online.social.Friend;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class FriendInviteTask extends ScheduledWork {
  
  /**
   * The friend who receives the invite; its name is used in the log line.
   */
  final Friend listener;
  final String connect;
  final Completion callback;

  final AbstractSteam owner;

  FriendInviteTask(AbstractSteam owner, long delay, Friend listener, String connect, Completion callback) {
    super(delay);
    this.owner = owner;
    this.listener = listener;
    this.connect = connect;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    if (owner.isRunning()) {
      owner.sendInvite(listener, owner.encodeRedirect(connect));
      Log.info("Friend invite sent to \"" + listener.getName() + "\" with connect=" + connect + ".");
      callback.done();
    } else {
      callback.fail(new LocalizedException("Steam not initialized anymore."));
    }
  }
}
