package com.elvovex.lib.collection;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.charset.CharsetHex;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;

/**
 * An efficient, modifiable array of bits stored compressed.<br>
 * <br>
 * This implementation internally uses byte-arrays to compress bits as follows: the index of a bit identifies both, the byte
 * inside the array and the exact position of the bit inside the byte.
 * 
 */
public final class BitArray {

	public final static AbstractSerializer serializer = new BitArraySerializer();

	/** An empty bit array. */
	public final static BitArray EMPTY = new BitArray();

	byte[] bytes;

	/** Creates an empty zero-length BitArray. */
	public BitArray() {
		this(ArrayUtil.EMPTY_BYTES);
	}
	
	/** Creates a BitArray with a given byte-array for storing the bits. */
	public BitArray(byte[] bytes) {
		this.bytes = bytes;
	}
	
	/** Creates an empty BitArray with the specified (bit) length and optionally all bits set. */ 
	public BitArray(int length, boolean value) {
		// The byte count is rounded up; for example, 10 bits need 2 bytes.
		this(new byte[(length+7) >> 3]);  // pre-allocate given length (rounded up to byte)
		if (value) this.setRange(value, length);  // set all to the given value
	}
	
  public String toBitString() {
    return toBitStringOf(bitLength());
  }
  
  public String toBitStringOf(int length) {
    // array length
    int lengthBits = length;
    int lengthBytes = (length+7) >> 3;
    int count = MathUtil.min(lengthBytes, this.bytes.length);
    
    // and show all the bits
    String bits = "";
    int index = 0;
    for (int i = 0; i < count; i++) {
      // get the byte
      byte value = this.bytes[i];

      // make zero if outside of own length
      index += 8;
      if (index > lengthBits) {
        // Masks off bits at or past length in the last byte; for example, with length 10 the
        // second byte keeps 0xFF >> 6, its low 2 bits.
        value = (byte)(value & (0xFF >> (index - lengthBits)));
      }
      
      // add the byte to the string
      // (low nibble is prepended first)
      bits = CharsetHex.INSTANCE.lowNibbleDigit(value) + bits;
      bits = CharsetHex.INSTANCE.highNibbleDigit(value) + bits;
    }

    // add zero bytes (if any)
    for (int i = count; i < lengthBytes; i++) {
      // Bytes within length that lack backing storage are shown as zeros.
      bits = "00" + bits;
    }

    return bits;
  }

  /**
   * Returns the most significant bit of this array (and 0 if the array
   * contains all zeros, including the case where it has no elements).
   * <p>
   * In other words, it returns the one plus the index of the most
   * significant true bit in this bit array (or 0 if this bit array has
   * no true bits).
   * </p>
   */
  public int bitLength() {
    // the length in BYTES is allowed as we simply check if there are any bits in the last byte
    for (int i = bytes.length - 1; i >= 0; i--) {
      int value = bytes[i] & 0xFF;
      if (value != 0) {
        // bit length is remaining bytes + bits in the last byte
        int bits = 0;
        while (value != 0) {
          bits++;
          value >>= 1;
        }
        // For example, byte index 1 with value 0x05 gives 8 + 3 = 11.
        return (i << 3) + bits;  // i * 8
      }
    }
    
    return 0;
  }


	/** Returns the bit at the specified index (all bits not initialized are automatically false). */
	public boolean get(int index) {
		// find byte index
		int byteIndex = index >> 3;  // index / 8

	    // allow beyond array length (because "false" and never initialized)
		if (byteIndex >= bytes.length) {
			return false;
		}

		// get bit at bit-in-byte index
		byte bit = (byte)(1 << (index & 7));  // index % 8
		return (bytes[byteIndex] & bit) != 0;
	}
	
	/** Sets the bit at the specified index to the specified value (gets called by BitList). */
	public void set(int index, boolean value) {
		// find byte index
		int byteIndex = index >> 3;  // index / 8

		// expand array length (grow) & keep old bytes?
	    if (byteIndex >= bytes.length) {
	    	// The array grows only to the byte needed, keeping the existing bytes.
	    	byte[] grown = new byte[byteIndex+1];
	    	System.arraycopy(bytes, 0, grown, 0, bytes.length);
	    	bytes = grown;
	    }
	    
	    // set bit at bit-in-byte index
	    byte bit = (byte)(1 << (index & 7));  // index % 8
	    if (value) {
	        bytes[byteIndex] |= bit;
	    } else {
	        bytes[byteIndex] &= ~bit;
	    }
	}

	/**
	 * Sets the bits from {@code 0} (inclusive) to the specified index (exclusive) to the specified value.
	 */
	public void setRange(boolean value, int length) {
	    // number of full bytes
	    int aLength = length >> 3;  // /= 8;

	    // grow the array if needed
	    int required = (length + 7) >> 3;  // /= 8;
	    if (required > bytes.length) {
	    	byte[] grown = new byte[required];
	    	System.arraycopy(bytes, 0, grown, 0, bytes.length);
	    	bytes = grown;
	    }
	    // fill with 1 or 0
	    ArrayUtil.fillBytesRange(bytes, value ? (byte)-1 : (byte)0, 0, aLength);
	    
	    // set remaining bits within array
	    int remaining = aLength << 3;  // aLength * 8;
	    if (remaining < length) {
	      // set them one by one
	      for (int i = remaining; i < length; i++) {
	        set(i, value);
	      }
	    }
	}
	
	/** Sets all bits to false. */
	public void clear() {
		ArrayUtil.fillBytes(bytes, (byte)0);
	}

	//--------------------------------------------------------------------------
	// Object implementation
	
	@Override
	public int hashCode() {
		// calculate position hash
		int hash = 9;
		int length = bytes.length;
		while (length > 0 && bytes[length - 1] == 0) {
			length--;
		}
		// trailing zero bytes are left out, as equals() ignores them
		for (int i = 0; i < length; i++) {
			hash = hash * 13 + bytes[i];
		}
		return hash;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object instanceof BitArray) {
			BitArray other = (BitArray)object;
						
			BitArray long1;
			BitArray short2;
			if (other.bytes.length > bytes.length) {
				long1 = other;
				short2 = this;
			} else {
				long1 = this;
				short2 = other;
			}
			
			// check if extra bytes are zero
			for (int i = long1.bytes.length-1; i >= short2.bytes.length; i--) {
				if (long1.bytes[i] != (byte)0) return false;
			}
			
			// check up to the same length
			for (int i = short2.bytes.length-1; i >= 0; i--) {
				if (long1.bytes[i] != short2.bytes[i]) return false;
			}
				
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return toBitString();
	}

}
