package com.elvovex.lib.gear.ware.balloon;

/**
 * Reports the range picked in the cut dialog, in milliseconds.
 */
public interface RangeListener {
  
  public void onRangeChanged(int start, int duration);

}
