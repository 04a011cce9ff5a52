package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/*
 * A basic representation of quantities with rounding
 * errors clearly defined (if required) and without
 * worrying about rounding errors as long as operations
 * don't go beyond the number of decimals. 
 */
public abstract class Quantity extends Amount {
  
  public static final AbstractSerializer serializer3 = new QuantitySerializer();
  
  /**
   * Calls the overridable setValue during construction, before subclass fields are set.
   */
  protected Quantity(long n) {
    setValue(n);
  }
  
  /**
   * Number of decimals stored in the raw value.
   */
  public abstract int getDecimals();
  
  /**
   * The base must equal 10^getDecimals(), because convert and format rely on that relation.
   */
  protected abstract long getBase();
  
  protected abstract float getBaseFloat();
  
  protected abstract double getBaseDouble();
  
  /**
   * The internal representation scaled by getBase().
   */
  private long value;

  @Override
  public long getRaw() {
    return value;
  }

  public void setValue(long n) {
    this.value = n;
  }
  
  /*
   * Returns the internal value of the other quantity converted to
   * the units of this quantity. Used for comparison.
   */
  private long convert(Quantity other) {
    // converts to the number of decimals of this quantity
    if (getDecimals() == other.getDecimals()) {
      // same decs
      return other.value;
    } else if (getDecimals() > other.getDecimals()) {
      // other dec needs scaling up
      return other.value * (getBase() / other.getBase());
    } else {
      // other dec needs scaling down
      return other.value / (other.getBase() / getBase());
    }
  }
  
  @Override
  public long getLong() {
    // return just the integer part up to the decimal
    return value / getBase();
  }

  @Override
  public float floatValue() {
    return value/getBaseFloat();
  }

  @Override
  public double doubleValue() {
    return value/getBaseDouble();
  }

  @Override
  public String format() {
    // determine the decimal span automatically
    long dec = value;
    for (int i=0; i<getDecimals(); i++) {
      if (dec % 10 != 0) {
        // found
        return formatDecimals(getDecimals() - i);
      } else {
        // check for next digit
        dec = dec / 10;
      }
    }
    
    // default
    return formatDecimals(0);
  }
  
  public String formatDecimals(int decimals) {
    long l = value / getBase();
    String text = String.valueOf(l);
    
    if (decimals > 0) {
      // The Java remainder keeps the value's sign. For -0.5, l is 0, so the minus sign has to be
      // added by hand.
      long fraction = value % getBase();
      if (fraction < 0) {
        if (l >= 0) text = "-" + text;
        fraction = MathUtil.abs(fraction);
      }
      text = text + ".";
      for (int i=0; i<decimals; i++) {
        // Produces one digit per loop: with base 1000000 and fraction 250000 this gives 2, then 5.
        long s = fraction*10 / getBase();
        text = text + String.valueOf(s);
        fraction = (fraction - (s*getBase())/10)*10;
      }
    }
    
    return text;
  }

  @Override
  public int hashCode() {
    // Drops trailing zero digits so equal values of differing decimals hash alike, then folds
    // the high and low 32 bits together.
    long v = value;
    while (v != 0 && v % 10 == 0) v /= 10;
    return (int) (v >>> 32) ^ (int) v;
  }
  
  /**
   * 
   * @param object
   * @return -1 if lower or undefined, 0 if equal, 1 if greater
   */
  @Override
  public int compareTo(Object object) {
    if (object instanceof Quantity) {
      Quantity q = (Quantity) object;
      
      // Always converts toward the finer precision, so the coarser value is scaled up rather than
      // truncated.
      if (getDecimals() >= q.getDecimals()) {
        // i have at least as many decimals
        long time = convert(q);
        
        // compare
        if (value < time) {
          return -1;
        } else if (value > time) {
          return 1;
        } else {
          return 0;
        }
      } else {
        // i have fewer decimals
        return -q.compareTo(this);
      }
    } else {
      // undefined
      return -1;
    }
  }
  
  @Override
  public boolean equals(Object object) {
    if (object instanceof Quantity) {
      Quantity q = (Quantity) object;
      
      if (getDecimals() >= q.getDecimals()) {
        // i have at least as many decimals
        long time = convert(q);
        return (value == time);        
      } else {
        // i have fewer decimals
        return q.equals(this);
      }
    } else {
      // undefined
      return false;
    }
  }

}
