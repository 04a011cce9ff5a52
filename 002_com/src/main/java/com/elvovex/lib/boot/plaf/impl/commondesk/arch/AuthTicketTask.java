/*
 * Scheduled work that asks the owner for its session ticket and hands it to callback.accept. Any
 * Throwable is wrapped in a LocalizedException and passed through the same accept.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class AuthTicketTask extends ScheduledWork {
  
  final Callback callback;
  
  final AbstractSteam owner;

  AuthTicketTask(AbstractSteam owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    try {
      String ticket = owner.getSessionTicket();
      // The ticket value stays out of the log; only whether it is null shows.
      Log.debug("Steam/" + "Auth" + ": evidence = " + (ticket != null ? "[hidden]" : null));
      callback.accept(ticket);
    } catch (Throwable e) {
      callback.accept(new LocalizedException("Error obtaining session ticket.", e));
    }
  }
}
