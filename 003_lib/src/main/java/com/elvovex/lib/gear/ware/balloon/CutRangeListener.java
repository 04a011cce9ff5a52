package com.elvovex.lib.gear.ware.balloon;

/**
 * Receives the start and duration, in milliseconds, chosen for a cut.
 */
public interface CutRangeListener {
  
  public void onCutRangeChosen(int start, int duration);

}
