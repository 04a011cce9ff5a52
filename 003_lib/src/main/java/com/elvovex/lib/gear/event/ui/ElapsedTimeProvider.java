/*
 * Gives the matchmaking timer the time since the page's pool start. It returns zero whenever the
 * start time is not earlier than now.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Timestamped;
import com.elvovex.lib.locale.clock.CalendarTime;

/* package */ class ElapsedTimeProvider implements Timestamped {

  final MatchmakingPage page;
  
  /* package */ ElapsedTimeProvider(MatchmakingPage page) {
    this.page = page;
  }
  
  @Override
  public long getTimestamp() {
    long now = CalendarTime.now();
    if (page.poolStartTime < now) {
      return CalendarTime.now() - page.poolStartTime;
    } else {
      return 0;
    }
  }
}
