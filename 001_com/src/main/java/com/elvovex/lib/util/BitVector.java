package com.elvovex.lib.util;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.common.text.encoding.hex.Digest;

/**
 * A BitVector is an array of bits containing the individual flags. The first flag in the first byte corresponds to index 0, i.e. 2^0, and so on.
 */
public final class BitVector {


  /**
   * Default codec for BitVector binary serialization and deserialization.
   */
  public static final AbstractSerializer codec = new BitVectorAdapter();


  /** Empty vector. Can be used to represent "no data" / "not initialized" / "none of them"...*/
  public static final BitVector EMPTY = new BitVector();
  
  
  /**
   * The vector stored as an array of bytes. The first byte contains index 0, 1, 2, ..., 7; the second byte 8, 9, 10, ..., 15.
   */
  byte[] bytes;


  public BitVector() {
    this(ArrayUtil.EMPTY_BYTES);
  }


  public BitVector(final byte[] bytes) {
    this.bytes = bytes;
  }


  /**
   * Constructs a BitVector of specific initial-size and default cleared bits.
   */
  public BitVector(final int bitCount) {
    this(bitCount, false);
  }


  /**
   * Constructs a BitVector of specific initial-size and default value for each specified bits.
   */
  public BitVector(final int bitCount, final boolean bit) {
    // Bytes are rounded up, e.g. 10 bits need (10 + 7) >> 3 = 2 bytes.
    this( new byte[(bitCount + 7) >> 3] );

    if (bit) {
      this.setRange(bit, bitCount);
    }
  }


  /**
   * See {@link #toBinaryString(int)}.
   */
  public String toBinaryString() {
    return this.toBinaryString(this.bitLength());
  }


  /**
   * Returns a human-readable string on how bits are ordered in the vector where index 0 is at the LSBs.
   */
  public String toBinaryString(int bitLength) {
    // get byte count of given bit length:
    int byteCount = (bitLength + 7) >> 3;
    // Bytes beyond the stored array print as "00", so the string always has two hex digits per
    // byte of the given length.
    int count = MathUtil.min(byteCount, this.bytes.length);

    String str = ""; // built from MSB (most significant byte in bit string!) to LSB (last byte in bit string!)
    int bitIndex = 0; // index that goes from 0 (i.e. bit's value = 2^bitIndex)
    for (int i = 0; i < count; i++) {
      // get byte:
      byte value = this.bytes[i];

      // make sure to mark surplus bytes:
      bitIndex += 8;
      if (bitIndex > bitLength) {
        // Bits at or above the length are masked out, e.g. length 10 keeps 0xFF >> 6 = 0x03 of the
        // second byte.
        value &= ((0xFF) >> (bitIndex-bitLength));
      }

      // add hex value at beginning:
      str = Digest.hexLow(value) + str;
      // Each byte is prepended, high nibble first, so the last byte appears leftmost.
      str = Digest.hexHigh(value) + str;
    }
    
    // append preceding 0-bytes (i.e. we are only lisitng bytes up to max set bit index):
    for (int i = count; i < byteCount; i++) {
      str = "00" + str;
    }
    
    return str;
  }


  /**
   * Returns the highest set bit index +1.
   * A vector with only bit index 0 set will result in a length of 1.
   * A vector with only bit index 4 set will result in a length of 5.
   * 
   * @return bit length of bit index with MSB set otherwise 0
   */
  public int bitLength() {
    // check top byte:
    for (int i = this.bytes.length - 1; i >= 0; i--) {
      // top byte > 0?
      int value = this.bytes[i] & 0xff;
      if (value != 0) {
        // check my bit length:
        int bitsInByte = 0;
        while (value != 0) {
          // move to the right (noting each bit in the byte)
          bitsInByte++;
          // Counting shifts gives the highest set bit plus one, e.g. 0x10 gives 5.
          value >>= 1;
        }
        
        // this byte include n-bits...
        return (i << 3) + bitsInByte;
      }
    }

    return 0;
  }


  public void setLength(final int bitLength) {
    int byteCount = (bitLength + 7) >> 3;
    if (byteCount != this.bytes.length) {
      byte newBytes[] = new byte[byteCount];
      System.arraycopy(this.bytes, 0, newBytes, 0, MathUtil.min(byteCount, this.bytes.length));
      this.bytes = newBytes;
    }
    
    // then cut off overflow length bits:
    final int rem = bitLength % 8;
    if (rem != 0) {
      // Shrinking to a non-byte length clears the bits beyond it, e.g. 10 bits keeps mask 0x03 in
      // the last byte.
      this.bytes[byteCount - 1] &= (0xFF >> (8 - rem));
    }
  }


  public boolean isSet(final int bitIndex) {
    // see if even contains this byte:
    int byteIndex = bitIndex >> 3;
    // Bits beyond the array read as cleared, so vectors of different byte lengths can still agree.
    if (byteIndex >= this.bytes.length) {
      return false;
    }
    
    // calculate bit within byte:
    byte mask = (byte) (0x1 << (bitIndex & 7));
    return (this.bytes[byteIndex] & mask) != 0;
  }


  public void setBit(final int bitIndex, final boolean value) {
    // try if fits within our byte array...
    int byteIndex = bitIndex >> 3;
    // Setting a bit beyond the array grows it to just fit that byte, even when the value is false.
    if (byteIndex >= this.bytes.length) {
      // we need to construct a bigger array!
      byte[] newBytes = new byte[byteIndex + 1]; // bit index 2^0 => first byte
      System.arraycopy(this.bytes, 0, newBytes, 0, this.bytes.length);
      this.bytes = newBytes;
    }

    // set value without touching others:
    byte mask = (byte) (0x1 << (bitIndex & 7));
    if (value) {
      // turn on bit...
      this.bytes[byteIndex] |= mask;
    } else {
      // turn off bit...
      this.bytes[byteIndex] &= ~mask;
    }
  }


  /**
   * Sets a range of bits to specified value. The range starts at index 0 and ranges up to length specified.
   */
  public void setRange(final boolean value, final int bitLength) {
    // set complete bytes:
    final int bytesEndIndex = bitLength >> 3; // each byte = 8 bit
    int bytesLength = ((bitLength + 7) >> 3);
    if (bytesLength > this.bytes.length) {
      final byte[] newBytes = new byte[bytesLength];
      System.arraycopy(this.bytes, 0, newBytes, 0, this.bytes.length);
      this.bytes = newBytes;
    }
    // Whole bytes are filled at once; the loop below handles the last 0 to 7 bits, e.g. 13 bits
    // fill one byte plus five single bits.
    ArrayUtil.fillRange(this.bytes, (value ? ((byte)0xff) : (byte)0), 0, bytesEndIndex);

    // set remaining bits that are not aligned to byte boundaries (0-7 leftover bits):
    final int lastEndIndex = (bytesEndIndex << 3); // shift * 8
    if (lastEndIndex < bitLength) {
      // switch the remaining bits individually
      for (int i = lastEndIndex; i < bitLength; i++) {
        this.setBit(i, value);
      }
    } 
  }


  public void clear() {
    ArrayUtil.fill(this.bytes, (byte) 0);
  }


  @Override
  public int hashCode() {
    int hash = 9;
    for (int i = 0; i < ((this.bitLength() + 7) >> 3); i++) {
      // Trailing zero bytes are skipped, so vectors that are equal hash the same.
      hash = hash * 13 + this.bytes[i];
    }
    return hash;
  }


  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof BitVector) {
      final BitVector other = (BitVector) o;
      
      // get the array with the larger or equal length:
      final BitVector shorter;
      final BitVector longer;
      if (other.bytes.length > this.bytes.length) {
        longer = other;
        shorter = this;
      } else {
        longer = this;
        shorter = other;
      }
      
      // the longer array's surplus bytes must be 0:
      for (int i = longer.bytes.length - 1; i >= shorter.bytes.length; i--) {
        if (longer.bytes[i] != 0) {
          return false;
        }
      }
  
      // compare the shorter array:
      for (int i = shorter.bytes.length - 1; i >= 0; i--) {
        if (longer.bytes[i] != shorter.bytes[i]) {
          return false;
        }
      }

      // all is the same!
      return true;
    }
    
    return false;
  }


  @Override
  public String toString() {
    return this.toBinaryString();
  }


}
