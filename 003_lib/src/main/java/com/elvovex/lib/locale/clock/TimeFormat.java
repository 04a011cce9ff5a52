package com.elvovex.lib.locale.clock;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

/**
 * Provides useful time formattings suitable for human reading.<p>
 *
 * Example output: <p>
 * 2-digit output<br>
 * 1:29<br>
 * 12:29
 */
public final class TimeFormat {

  /** Formats the time to minute and second precision (i.e. '2:09'). */
  public static String formatMinSec(long milliseconds) {
    return buildMinSec(milliseconds, false);
  }

  public static String formatMinSecPadded(long milliseconds) {
    return buildMinSec(milliseconds, true);
  }
  
  /** Formats to provide "mm:ss min". */
  public static String formatMinutesLabel(long milliseconds) {
    return Messages.translateFormat("XYMin[i18n]: {0} min", formatMinSecPadded(milliseconds));
  }

  private static String buildMinSec(long milliseconds, boolean padded) {
    // determine sign
    long seconds = milliseconds / 1000;
    boolean negative;
    // Sign is taken after division, so values between -999 and -1 ms give zero seconds and print
    // without a minus.
    if (seconds < 0) {
      seconds = -seconds;
      negative = true;
    } else {
      negative = false;
    }
    long minutes = seconds / 60;
    seconds %= 60;
    // Uses the Unicode minus sign rather than an ASCII hyphen; example -75000 ms gives "−1:15".
    return (negative ? "\u2212" : "") + StringUtil2.padNumber(minutes, padded ? 2 : 1) + ":" + StringUtil2.padNumber(seconds, 2);
  }
  
  /** Formats the time to hour, minute, and second precision (i.e. '02:03:09'). */
  public static String formatHourMinSec(long milliseconds) {
    return buildHourMinSec(milliseconds, false);
  }
  
  /** Provides T- followed by calendar formatted time (i.e. "T-16:16:36"). */
  public static String formatHourMinSecTagged(long milliseconds) {
    return buildHourMinSec(milliseconds, true);
  }

  private static String buildHourMinSec(long milliseconds, boolean tagged) {
    // handle negative values
    if (milliseconds < 0) {
      // Negative spans are clamped to zero, so "-5 seconds" prints as "00:00:00", not with a sign.
      milliseconds = 0;  // TODO: support real negative?
    }
    // get time fields
    long seconds = milliseconds / 1000;
    int s = (int) (seconds % 60);
    long minutes = seconds / 60;
    int m = (int) (minutes % 60);
    // Example: 3723000 ms gives 3723 s, s=3, 62 min, m=2, h=1, printed "01:02:03".
    int h = (int) (minutes / 60);
    // cap hours to four digits
    if (h >= 10000) {
      // Caps hours at four digits so the character buffer sized below is never too small.
      h = 9999;
    }
    // try to build the string ourselves without using formatting classes
    int size = 0;
    // Two colons; the buffer size must match exactly the characters written below, or the string
    // keeps unused slots or overflows.
    size += 2; // separators
    if (tagged) {
      size += 2; // tag
    }
    // Hours take at least two digits, so 0 to 99 are zero padded, e.g. 7 becomes "07".
    if (h < 100) {
      size += 2; // hours
    } else if (h < 1000) {
      size += 3; // hours
    } else {
      size += 4; // hours
    }
    size += 4;   // minutes + seconds
    
    // build string
    char[] chars = new char[size];
    int pos = 0;
    if (tagged) {
      chars[pos++] = 'T';
      chars[pos++] = '-';
    }
    // write hours (note: hours is capped to 4 digits)
    if (h >= 1000) {
      // Leading digits are written only when present, matching the 3 or 4 hour digits counted
      // above.
      chars[pos++] = (char) ((h / 1000) + '0');
      h %= 1000;
    }
    if (h >= 100) {
      chars[pos++] = (char) ((h / 100) + '0');
      h %= 100;
    }
    chars[pos++] = (char) ((h / 10) + '0');
    h %= 10;
    chars[pos++] = (char) (h + '0');
    // finish add minute & seconds
    chars[pos++] = ':';
    chars[pos++] = (char) ((m / 10) + '0');
    m %= 10;
    chars[pos++] = (char) (m + '0');
    chars[pos++] = ':';
    chars[pos++] = (char) ((s / 10) + '0');
    s %= 10;
    chars[pos++] = (char) (s + '0');
    // return
    return new String(chars);    
  }
}
