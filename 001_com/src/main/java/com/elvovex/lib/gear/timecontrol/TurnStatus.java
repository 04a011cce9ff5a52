/*
 * Names the three stages of a turn sequence, INIT, LIVE and OVER, each with a symbol character and
 * a display label. TurnStatusSerializer stores a status as its ordinal and reads it back by index
 * into the cached values array, so declaration order is part of the stored format. toString goes
 * through localize, which returns the fixed label for any locale.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/** Status of turns executed so far. */
public enum TurnStatus
{
  INIT('s', "INIT"),
  LIVE('*', "LIVE"),
  OVER('x', "OVER");

  // =======================================================================
  // --- constants ---
  // =======================================================================
  
  public static final AbstractSerializer serializer = new TurnStatusSerializer();
  
  /**
   * Cached so index lookups share one array instead of a fresh copy per values() call.
   */
  private static final TurnStatus[] values = values();

  // =======================================================================
  // --- variables ---
  // =======================================================================

  private final char symbol;
  private final String label;

  // =======================================================================
  // --- construction ---
  // =======================================================================

  private TurnStatus(char symbol, String label) {
    this.symbol = symbol;
    this.label = label;
  }

  // =======================================================================
  // --- methods ---
  // =======================================================================

  public static TurnStatus[] getValues() {
    return values;
  }
  
  public String localize(Locale locale) {
    return label;
  }
  
  public String toString() {
    return localize(Locale.getDefault());
  }
  
}
