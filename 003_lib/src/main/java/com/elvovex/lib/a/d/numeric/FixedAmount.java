/*
 * Defines a final Amount subtype that AmountSerializer tags with type byte 0x10, writing getRaw()
 * after it and reading that long back through this constructor.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A type of amount whose setter methods are not supported!
 */
public final class FixedAmount extends Amount {
  
  /**
   * The argument goes straight to setValue, and this class declares no field of its own to hold
   * it.
   */
  public FixedAmount(long n) {
    setValue(n);
  }

  @Override
  public long getRaw() {
    throw new RuntimeBootException("not implemented!");
  }

  public void setValue(long n) {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public long getLong() {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public float floatValue() {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public double doubleValue() {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public String format() {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public int hashCode() {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public int compareTo(Object time) {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public boolean equals(Object o) {
    throw new RuntimeBootException("not implemented!");
  }

}
