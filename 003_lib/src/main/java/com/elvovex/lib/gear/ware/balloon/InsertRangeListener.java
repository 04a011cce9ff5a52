package com.elvovex.lib.gear.ware.balloon;

/**
 * Receives the insert position and duration, in milliseconds, chosen by the user.
 */
public interface InsertRangeListener {
  
  public void onInsertRange(int start, int duration);

}
