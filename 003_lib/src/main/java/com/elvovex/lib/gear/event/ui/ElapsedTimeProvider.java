package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.control.ElapsedTimeSource;
import com.elvovex.lib.locale.clock.CalendarTime;

/* package */ class ElapsedTimeProvider implements ElapsedTimeSource {

  final MatchmakingPage page;
  
  /* package */ ElapsedTimeProvider(MatchmakingPage page) {
    this.page = page;
  }
  
  /**
   * Milliseconds since poolStartTime, or 0 when that time is not in the past.
   */
  @Override
  public long getElapsedTime() {
    long now = CalendarTime.getMillis();
    if (page.poolStartTime < now) {
      return CalendarTime.getMillis() - page.poolStartTime;
    } else {
      return 0;
    }
  }
}
