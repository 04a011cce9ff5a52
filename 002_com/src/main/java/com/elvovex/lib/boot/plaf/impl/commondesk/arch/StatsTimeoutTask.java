/*
 * Delayed work that ends a pending AbstractSteam stats request when no result came in time. It
 * takes and clears owner.statsCallback under owner.lock, then fails it with a timeout. If the
 * request already finished, the callback is null and nothing happens.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class StatsTimeoutTask extends ScheduledWork {
  
  final AbstractSteam owner;

  StatsTimeoutTask(AbstractSteam owner, long delay) {
    super(delay);
    this.owner = owner;
  }
  
  @Override
  public void run() {
    Log.debug("Steam/" + "onUserStatsReceived" + " TIMEOUT (took too long, e.g when offline!)");
    Completion callback;
    synchronized(owner.lock) {
      callback = owner.statsCallback;
      owner.statsCallback = null;
    }
    if (callback != null) {
      callback.fail(new LocalizedException("Steam: error receiving stats (timeout)!"));
    }
  }
}
