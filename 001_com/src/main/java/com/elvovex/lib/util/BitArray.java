/*
 * Holds a fixed number of bits on top of a growable BitVector, checking indices against that
 * length before passing reads and writes to the vector. The length field and the vector's byte
 * array are kept in step by the constructors and setLength, and the codec writes and restores
 * both.
 */
package com.elvovex.lib.util;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.core.data.AbstractCodec;

/**
 * Wrapped BitVector with an explicit length defined.
 */
public final class BitArray {


  /**
   * Codec for BitArray binary serialisation and deserialization.
   */
  public static final AbstractCodec codec = new BitArrayAdapter();

  
  /**
   * The length can be smaller than the vector's byte capacity; bits at or above it are never read
   * through isSet.
   */
  BitVector bits;
  int length;


  /**
   * Leaves both fields unset; BitArrayAdapter.readElement fills them directly after using this
   * constructor.
   */
  BitArray() {
  }
  
  /**
   * Constructs a BitArray of specified number of cleared bits.
   */
  public BitArray(final int length) {
    this(length, false);
  }


  /**
   * Constructs a BitArray of specific initial-size and default value for each specified bits.
   */
  public BitArray(final int length, final boolean fill) {
    // The vector allocates (length + 7) >> 3 bytes, so 10 bits take 2 bytes.
    this.bits = new BitVector(length, fill);
    this.length = length;
  }


  /**
   * See {@link BitVector#toBinaryString(int)}
   */
  public String toBinaryString() {
    // Passing length makes the output cover exactly ceil(length / 8) bytes, with bits above length
    // masked out.
    return this.bits.toBinaryString(this.length);
  }


  public BitVector getBits() {
    return this.bits;
  }


  public int getLength() {
    return this.length;
  }
  
  
  /**
   * Resizes the byte array and clears the bits past the new length, so shrinking from 10 to 4
   * keeps only the low 4 bits of byte 0.
   */
  public void setLength(final int length) {
    if (length != this.length) {
      this.length = length;
      this.bits.setLength(length);
    }
  }
  
  
  /**
   * Counts bit by bit through isSet, so each index gets the bounds check.
   */
  public int cardinality() {
    int n = 0;
    final int length = this.getLength();
    for (int i = 0; i < length; i++) {
      if (this.isSet(i)) {
        n++;
      }
    }
    return n;
  }
  

  public boolean isSet(final int index) {
    // Only the upper bound is checked here.
    if (index >= this.length) {
      throw new BootException2("Index out of bounds: " + index + ".");
    }
    
    return this.bits.isSet(index);
  }


  public void setBit(final int index, final boolean value) {
    if (index >= this.length) {
      throw new BootException2("Index out of bounds: " + index + ".");
    }

    this.bits.setBit(index, value);
  }
  
  
  /**
   * Sets the array to all bits.
   */
  public void setAll(final boolean value) {
    // True sets bits 0 to length - 1, while false zeroes every byte of the vector.
    if (value) {
      this.bits.setRange(value, this.length);
    } else {
      this.bits.clear();
    }
  }


  @Override
  public int hashCode() {
    return this.bits.hashCode() ^ this.length;
  }

  
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof BitArray) {
      final BitArray other = (BitArray) o;
      
      if (this.length != other.length) {
        return false;
      }
      
      // BitVector equality ignores trailing zero bytes, so arrays with equal length and equal set
      // bits match.
      if (!this.bits.equals(other.bits)) {
        return false;
      }
      
      return true;
    }
    
    return false;
  }


  @Override
  public String toString() {
    return this.toBinaryString();
  }


}
