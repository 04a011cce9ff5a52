/*
 * Wraps a turn count in which Long.MAX_VALUE means unlimited. The factories route through ofTurns,
 * which rejects counts below one, while the public constructor checks nothing. describeWith
 * renders the count as a turn limit for the four turn-based types and as a total duration, span
 * times turns, for RT. describe pulls the type and span from TurnSettings first.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.time.TimeFormat;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.error.BootException2;

public final class TimeControl {

  // -----------------------------------------------------------------------
  // --- constants ---
  // -----------------------------------------------------------------------
  
  public static final AbstractCodec<TimeControl> serializer = new TimeControlSerializer();
  
  // -----------------------------------------------------------------------
  // --- variables ---
  // -----------------------------------------------------------------------
  
  final long turns;
    
  // -----------------------------------------------------------------------
  // --- constructor ---
  // -----------------------------------------------------------------------
    
  public TimeControl(long turns) {
    this.turns = turns;  // MAX_VALUE = unlimited
  }
  
  // -----------------------------------------------------------------------
  // --- factory methods ---
  // -----------------------------------------------------------------------
  
  public static TimeControl unlimited() {
    return TimeControl.ofTurns(Long.MAX_VALUE);
  }
  
  /**
   * The turn count is (time + increment) / increment, one more than the whole increments in time.
   * For example, time 300000 and increment 60000 give 360000 / 60000 = 6, and an increment of 0
   * throws ArithmeticException.
   */
  public static TimeControl ofTimeAndIncrement(long time, long increment) {
    // number of times "increment" fits into time
    long number = (time + increment) / increment;
    
    // compose and return
    return TimeControl.ofTurns(number);
  }
  
  public static TimeControl ofTurns(long amount) {
    // check
    if (amount <= 0) {
      throw new BootException2("Tick number needs to be > 0.");
    } 

    // create tick time
    return new TimeControl(amount);
  }

  // -----------------------------------------------------------------------
  // --- methods ---
  // -----------------------------------------------------------------------
  
  String describe(TurnSettings settings, Locale locale) {
    return describeWith(settings.getType(), settings.getSpan(), locale); 
  }
  
  /**
   * Any TurnType other than the five listed cases throws BootException2.
   */
  public String describeWith(TurnType type, long span, Locale locale) {
    switch (type) {
    case TB_CONCURRENT:
    case TB_CONCURRENT_FAST:
    case TB_SEQUENTIAL:
    case TB_SEQUENTIAL_FAST:
      if (turns == Long.MAX_VALUE) {
        return Localizer.translate(locale, "unlimitedTurns[i18n]: unlimited turns");
      } else {
        return Localizer.translate(locale, "maxXTurns[i18n]: max. {0} turns", turns);
      }
    case RT:
      if (turns == Long.MAX_VALUE) {
        return Localizer.translate(locale, "unlimited[i18n]: unlimited");
      } else {
        // Total time is span times turns, e.g. span 30000 and 10 turns format 300000 ms. The
        // unlimited case is handled first, so MAX_VALUE never reaches this product.
        return TimeFormat.formatDuration(span * turns);
      }
    default:
      throw new BootException2("Type not implemented: "+type);
    }
  }
    
  public long getTurns() {
    return turns;
  }
  
  public boolean isUnlimited() {
    return turns == Long.MAX_VALUE;
  }
  
}
