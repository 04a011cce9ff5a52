/*
 * Fixed-point Quantity with six decimals: the raw long is the value times 1,000,000. PI's raw
 * 3141593 reads as 3.141593 and getLong gives 3, while MEGA (raw 1000000) equals 1.0. MINIMUM and
 * MAXIMUM wrap the long bounds, and the *_ALIAS fields point at the same instances.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

public final class Whole extends Quantity {
  
  public static final AbstractSerializer serializer4 = new WholeSerializer();
  
  public static final Whole MINIMUM = new Whole(Long.MIN_VALUE);
  
  public static final Whole MAXIMUM = new Whole(Long.MAX_VALUE);

  public static final Whole ZERO = new Whole(0);
  
  public Whole(long v) {
    super(v);
  }

  public static final Whole MEGA = new Whole(1000000);

  /**
   * Raw 2000000; format() prints it as "2" because all six decimal digits are zero.
   */
  public static final Whole TWO_MEGA = new Whole(2000000);

  public static final Whole E = new Whole(2718281);
  
  public static final Whole PI = new Whole(3141593);
  
  public static final Whole HALF_PI = new Whole(1570796);
  
  public static final Whole ZERO_ALIAS = ZERO;

  public static final Whole HALF_PI_ALIAS = HALF_PI;
  
  public static final Whole PI_ALIAS = PI;
  
  public static final Whole THREE_HALF_PI = new Whole(4712388);
  
  public static final Whole TAU = new Whole(6283185);
    
  public static final Whole TAU_ALIAS = TAU;
  
  @Override
  public int getDecimals() {
    return 6;
  }

  @Override
  protected long getBase() {
    return 1000000L;
  }
  
  @Override
  protected float getBaseFloat() {
    return 1000000f;
  }

  @Override
  protected double getBaseDouble() {
    return 1000000.0d;
  }
  
}
