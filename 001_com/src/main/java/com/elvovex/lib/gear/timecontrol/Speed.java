/*
 * Lists four speed classes from LIVE_FLASH up to SLOW, each with a code, an i18n label key and a
 * description key. toString passes the label through Localizer, so the displayed text follows the
 * current translation. isSlow and isLive split the classes into SLOW and the three live ones.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.text.Localizer;

/** Game speed classes. */
public enum Speed 
{
  /**
   * Keep this order: SpeedSerializer stores the ordinal, so inserting or moving a constant changes
   * what existing bytes decode to.
   */
  LIVE_FLASH("LiveFlash", "Bullet[i18n]: Bullet", "SuperFast[i18n]: Super-Fast"),
  LIVE_BLITZ("LiveBlitz", "Blitz[i18n]: Blitz", "Fast[i18n]: Fast"),
  LIVE_RAPID("LiveRapid", "Rapid[i18n]: Rapid", "Rapid[i18n]: Rapid"),
  SLOW("Slow", "Standard[i18n]: Standard", "Slow[i18n]: Slow");

  
  // =======================================================================
  // --- constants ---
  // =======================================================================
  
  public static final AbstractCodec<Speed> serializer = new SpeedSerializer();
  
 
  /**
   * Cached once, so index lookups reuse one array instead of the fresh copy that values() returns
   * on each call.
   */
  private static final Speed[] values = values();

  // =======================================================================
  // --- variables ---
  // =======================================================================

  private final String code;
  private final String label;
  private final String description;
  
  // =======================================================================
  // --- construction ---
  // =======================================================================

  private Speed(String code, String label, String description) {
    this.code = code;
    this.label = label;
    this.description = description;
  }

  // =======================================================================
  // --- methods ---
  // =======================================================================
  
  public static Speed[] getValues() {
    return values;
  }
  
  public final boolean isSlow() {
    return this == SLOW;
  }
  
  public final boolean isLive() {
    return !isSlow();
  }
  
  public String toString() {
    return Localizer.translate(label);
  }
  
}
