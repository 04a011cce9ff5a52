package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.biz.holder.Holder;
import com.elvovex.lib.boot.hal.biz.holder.HolderValue;

/**
 * Centralized logger static access that allows for globally changing the output.
 */
public final class LogHolder implements Holder {

  private static final HolderValue holder = HolderValue.create();

  public static Logger2 getLogger() {
    // Returns null until setLogger is called; Log uses that to choose the host fallback.
    return (Logger2) holder.get();
  }

  /**
   * Replaces the global logger for all later Log calls; null restores the host fallback.
   */
  public static void setLogger(Logger2 l) {
    holder.set(l);
  }

}
