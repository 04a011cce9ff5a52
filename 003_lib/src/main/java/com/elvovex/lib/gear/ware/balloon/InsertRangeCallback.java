package com.elvovex.lib.gear.ware.balloon;

/**
 * Called by the insert editor with position and duration in milliseconds.
 */
public interface InsertRangeCallback {
  
  public void onInsertRangeChosen(int start, int duration);

}
