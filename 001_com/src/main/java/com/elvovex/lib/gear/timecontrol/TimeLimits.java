/*
 * Holds fixed tables of time values in milliseconds: zeroTimes with the single value 0, and
 * limits, an ascending ladder from one minute to 168 hours. The getters hand out the stored arrays
 * directly, so callers share one instance and a write through any returned array is seen by all.
 */
package com.elvovex.lib.gear.timecontrol;

public final class TimeLimits {

  // =======================================================================
  // --- constants ---
  // =======================================================================

  private static final long[] zeroTimes = { 0 };
  
  private static final long[] shortTimes = {
    33, 16
  };
  
  /**
   * Each step is built from 60000 ms per minute, e.g. 1*60000L + 30000L is 90000 ms. The last
   * entry, 168*60*60000L, is 604800000 ms.
   */
  private static final long[] limits = {  
    // 1-2 minutes
    1*60000L,  
    1*60000L + 30000L,  
    2*60000L,  

    // 2.5-4 minutes
    2*60000L + 30000L,  
    3*60000L, 
    4*60000L,

    // 5-30 minutes
    5*60000L,  
    6*60000L,  
    7*60000L,  
    8*60000L,
    9*60000L,
    10*60000L,
    12*60000L,
    15*60000L,  
    20*60000L,
    25*60000L,  
    30*60000L,

    // 40-90 minutes
    40*60000L,  
    50*60000L,
    60*60000L,
    90*60000L,  

    // 2-8 hours  
    2*60*60000L,
    3*60*60000L,
    4*60*60000L,
    5*60*60000L,
    6*60*60000L,
    7*60*60000L,
    8*60*60000L,

    // 9-24 hours
    9*60*60000L,
    10*60*60000L,
    12*60*60000L,
    18*60*60000L,
    24*60*60000L,

    // 36-168 hours 
    36*60*60000L,
    48*60*60000L,
    72*60*60000L,
    96*60*60000L,
    120*60*60000L,
    144*60*60000L,
    168*60*60000L
  };
    
  // =======================================================================
  // --- valid time values ---
  // =======================================================================
  
  /** Time values with zero only. */
  public static long[] getZeroTimes() {
    return zeroTimes;
  }

  /** Time limits in milliseconds. */
  public static long[] getLimits() {
    return limits;
  }

}
