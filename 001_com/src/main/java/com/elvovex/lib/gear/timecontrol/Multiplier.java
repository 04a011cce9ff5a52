/*
 * Turns a multiplier in hundredths into text with one decimal, e.g. 150 gives "1.5x" and 125 gives
 * "1.2x", because the last digit is dropped rather than rounded.
 */
package com.elvovex.lib.gear.timecontrol;

/** A speed multiplier value in hundredth. */
public final class Multiplier {

  // =======================================================================
  // --- hundredth ---
  // =======================================================================

  public static String format(int multiplier) {
    return (multiplier / 100)+"."+((multiplier % 100) / 10)+"x";
  }

}
