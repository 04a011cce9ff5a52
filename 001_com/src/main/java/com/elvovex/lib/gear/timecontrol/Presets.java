/*
 * Holds fixed multiplier choices in hundredths, where 100 prints as "1.0x" through
 * Multiplier.format: a default list with only 100, and a preset list of 100, 150 and 200.
 */
package com.elvovex.lib.gear.timecontrol;

public final class Presets {

  // =======================================================================
  // --- constants ---
  // =======================================================================
  
  private static final int[] defaults = { 100 };

  private static final int[] presets = {
    100, 150, 200
  };

  private static final int[] steps = {
    0, 100, 150, 200, 400, 800, Integer.MAX_VALUE
  };
  
  // =======================================================================
  // --- methods ---
  // =======================================================================
  
  public static int[] getDefaults() {
    // Returns the stored array itself, so writing into it changes the result for every later
    // caller.
    return defaults;
  }
  
  public static int[] getPresets() {
    return presets;
  }
    
}
