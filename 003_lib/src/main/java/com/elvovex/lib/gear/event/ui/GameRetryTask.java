/*
 * Delayed work that runs after a failed game join. When it runs it clears the page's leaving flag,
 * asks the message manager for a new pool built from the page's stored room, filter and session,
 * and re-enables the leave button.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/* package */ class GameRetryTask extends ScheduledWork {

  final GameDataCallback callback;
  
  /* package */ GameRetryTask(GameDataCallback callback, long delay) {
    super(delay);
    this.callback = callback;
  }
  
  @Override
  public void run() {
    // Leaving is cleared first so that PoolStatusRefresher refreshes the new pool again and can
    // react to its next status.
    callback.refresher.page.leaving = false;
    callback.refresher.page.pool = callback.refresher.page.session.getManager().getMessages().createPool(callback.refresher.page.matchmakingRoom, callback.refresher.page.matchmakingFilter, callback.refresher.page.session);
    callback.refresher.page.leaveButton.receiveEvent(Enablement.ENABLED);
  }
}
