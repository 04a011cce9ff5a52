/*
 * Classifies game speed by the span in milliseconds alone and ignores turnMS, falling through the
 * thresholds from largest to smallest; SpeedRule.instance is built from this rule.
 */
package com.elvovex.lib.gear.timecontrol;
import com.elvovex.lib.gear.clock.model.TimeControl;

final class DefaultSpeedRule extends SpeedRule {

  // =======================================================================
  // --- methods ---
  // =======================================================================
  
  @Override
  public TimeControl speedFor(long turnMS, long spanMS) {
    // classified by the span time only
    if (spanMS >= 14400000L) {
    	return TimeControl.SLOW;
    } else if (spanMS >= 300000L) {
    	return TimeControl.LIVE_RAPID;
    } else if (spanMS >= 60000L) {
    	return TimeControl.LIVE_BLITZ;
    } else {
    	// Spans below 60000 ms, including zero or negative ones, land here.
    	return TimeControl.LIVE_FLASH;
    }
  }

}
