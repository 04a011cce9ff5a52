/*
 * Keeps one LogStatistics reachable globally through a static HolderValue; the getter casts what
 * the holder returns, and only setStatistics writes it.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.biz.holder.Holder;
import com.elvovex.lib.boot.hal.biz.holder.HolderValue;

public final class LogStatisticsHolder implements Holder {

  private static final HolderValue holder = HolderValue.create();

  public static LogStatistics getStatistics() {
    return (LogStatistics) holder.get();
  }

  public static void setStatistics(LogStatistics statistics) {
    holder.set(statistics);
  }

}
