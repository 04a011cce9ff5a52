/*
 * Builds option lists cut from two ascending tables, durations in milliseconds and turn counts.
 * Both methods count the entries at or above the adjustment and copy that many entries from the
 * end of the table. The copied entries are the qualifying ones only because each table is sorted
 * ascending. getScaledDurations also divides each copied duration by scale.
 */
package com.elvovex.lib.gear.timecontrol;

public final class TimeTables {

  // -----------------------------------------------------------------------
  // --- constants ---
  // -----------------------------------------------------------------------

  /** Durations in milliseconds. */
  private static final long[] durations = {
    60000L,
    90000L,
    120000L,
    150000L,
    180000L,
    240000L,
    300000L,
    360000L,
    420000L,
    480000L,
    540000L,
    600000L,
    720000L,
    900000L,
    1200000L,
    1500000L,
    1800000L,
    2400000L,
    3000000L,
    3600000L,
    5400000L,
    7200000L,
    10800000L,
    14400000L,
    18000000L,
    21600000L,
    25200000L,
    28800000L
  };
  
  private static final long[] turnCounts = {
    2,
    3,
    4,
    5,
    6,
    7,
    8,
    9,
    10,
    11,
    12,
    13,
    14,
    15,
    16,
    17,
    18,
    19,
    20,
    21,
    22,
    23,
    24,
    25,
    26,
    27,
    28,
    29,
    30,
    31,
    32,
    33,
    34,
    35,
    40,
    42,
    45,
    50,
    55,
    60,
    65,
    70,
    75,
    80,
    90,
    100,
    110,
    125,
    150,
    200,
    300,
    400,
    500,
    750,
    1000,
    1500,
    2000,
    3000,
    5000,
    10000,
    20000,
    50000,
    100000,
    200000,
    500000,
    1000000
  };
  
  // -----------------------------------------------------------------------
  // --- methods ---
  // -----------------------------------------------------------------------

  public static long[] getScaledDurations(long adjustment, long scale) {
    // we count the durations >= adjustment
    int num = 0;
    // An adjustment above the largest entry gives num 0 and an empty array, and one at or below
    // the smallest returns the whole table.
    for (int i = 0; i < durations.length; i++) {
      if (durations[i] >= adjustment) {
        num++;
      }
    }
    // create array to the our list
    long[] list = new long[num];
    // fill in data and adjust
    for (int i = 0; i < list.length; i++) {
      // The offset skips the smallest length - num entries. For example, adjustment 14400000 gives
      // num 5 and copies 14400000 through 28800000, which scale 60000 turns into 240, 300, 360,
      // 420 and 480.
      list[i] = durations[i + (durations.length - list.length)];
      // Divides by scale, e.g. 60000 with scale 1000 gives 60. A scale of 0
      // throws ArithmeticException.
      list[i] = list[i] / scale;
    }
    return list;
  }

  // -----------------------------------------------------------------------
  // --- methods ---
  // -----------------------------------------------------------------------

  public static long[] getTurnOptions(long adjustment) {
    // we count the turn counts >= adjustment
    int num = 0;
    // For example, adjustment 100000 keeps 100000, 200000, 500000 and 1000000, so num is 4.
    for (int i = 0; i < turnCounts.length; i++) {
      if (turnCounts[i] >= adjustment) {
        num++;
      }
    }
    // create array to the our list
    long[] list = new long[num];
    // fill in data
    System.arraycopy(turnCounts, 0 + (turnCounts.length - list.length), list, 0, list.length);
    return list;
  }
  
}
