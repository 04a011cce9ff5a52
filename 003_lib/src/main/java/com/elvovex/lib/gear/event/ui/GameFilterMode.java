/*
 * Filters used by QuickGameListStore: OPEN drops games past their end time, OPENED drops those
 * past their start limit, and OPENED_FINISHED drops those past their end limit.
 */
package com.elvovex.lib.gear.event.ui;

public enum GameFilterMode {

  OPEN,
  
  OPENED,

  OPENED_FINISHED;

  private static final GameFilterMode[] VALUES = GameFilterMode.values();
  
}
