/*
 * Keeps one MemoryLog reachable globally through a static HolderValue, so diagnostic code can
 * fetch the in-memory log after setup has stored it.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.logging.MemoryLog;
import com.elvovex.lib.boot.hal.biz.holder.Holder;
import com.elvovex.lib.boot.hal.biz.holder.HolderValue;

public final class MemoryLogHolder implements Holder {

  private static final HolderValue holder = HolderValue.create();

  public static MemoryLog getMemoryLog() {
    return (MemoryLog) holder.get();
  }

  public static void setMemoryLog(MemoryLog log) {
    holder.set(log);
  }

}
