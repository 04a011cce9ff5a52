/*
 * Defines a final Amount subtype that AmountSerializer tags with type byte 0x0 and follows with
 * getRaw(); on reading, that long is passed to this constructor.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A special amount type for amounts that are zero.
 */
public final class ZeroAmount extends Amount {
  
  /**
   * The argument is discarded: no state is stored, and the instance keeps nothing of the long it
   * was built from.
   */
  public ZeroAmount(long n) {
  }

  @Override
  public long getRaw() {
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
  public int compareTo(Object o) {
    throw new RuntimeBootException("not implemented!");
  }

  @Override
  public boolean equals(Object o) {
    throw new RuntimeBootException("not implemented!");
  }
  
}
