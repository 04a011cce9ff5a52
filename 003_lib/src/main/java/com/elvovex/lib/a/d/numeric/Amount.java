package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * An abstract class to represent the amount of some kind. 
 */
public abstract class Amount extends Quantity2 {
  
  /**
   * Writes the type tag plus payload for the Amount subclasses listed in AmountSerializer.
   */
  public static final AbstractSerializer serializer2 = new AmountSerializer();
  
  /**
   * Returns the underlying raw value of this amount.
   */
  public abstract long getRaw();
  
  /**
   * Returns the "long" counter of this amount. This approximates
   * the full ratio of the amount (albeit with rounding!)
   */
  public abstract long getLong();
  
  /**
   * Final, so subclasses change the long view only through getLong.
   */
  @Override
  public final long longValue() {
    return getLong();
  }

}
