package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A modifiable list of bits with a given length.<br>
 * <br>
 * This class is similar to BitSet with a few differences: the length of the list is kept (including trailing zeros) and
 * two lists are only equal if they have the same length. The list can be serialized.
 * 
 */
public final class BitList {

	public final static AbstractSerializer serializer = new BitListSerializer();

	/**
	 * May hold more bytes than length needs; only bits below length count.
	 */
	BitArray bits;
	int length;
	
	/** Creates a BitList (private). */
	BitList() {
	}
	
	/** Creates a BitList. */
	public BitList(int length) {
		this(length, false);
	}
	
	/** Creates a BitList of given size with all bits set to the given value. */
	public BitList(int length, boolean value) {
		this.bits = new BitArray(length, value);
		// All bits start at the given value, with the length fixed here.
		this.length = length;
	}
	
	public String toBitString() {
		return bits.toBitStringOf(this.length);
	}

	/** Gets the bits as BitArray. */
	public BitArray getBits() {
		return this.bits;
	}

	/** Gets the length of the list. */
	public int getLength() {
		return this.length;
	}

	/** Returns the number of bits set to true. */
	public int cardinality() {
		int cardinality = 0;
		int length = this.getLength();
		for (int i = 0; i < length; i++) {
			if (this.get(i)) cardinality++;
		}
		return cardinality;
	}

	/**
	 * Changes the length of the list. Bits added by growing read false; bits dropped by shrinking
	 * are cleared, so a later growth does not bring them back.
	 */
	public void setLength(int length) {
		for (int i = length; i < this.length; i++) {
			this.bits.set(i, false);
		}
		this.length = length;
	}

	/** Gets the bit at the given index. */
	public boolean get(int index) {
		// bit index cannot be beyond length - otherwise index out of bounds
		if (index >= this.length) throw new RuntimeBootException("Index out of bounds: " + index + ".");
		return this.bits.get(index);
	}

	/** Sets the bit and index location to the given value. */
	public void set(int index, boolean value) {
		// bit index cannot be beyond length - otherwise index out of bounds
		if (index >= this.length) throw new RuntimeBootException("Index out of bounds: " + index + ".");
		this.bits.set(index, value);
	}
	
	/** Sets all the bits to the given value. */
	public void setAll(boolean value) {
		if (value) {
			// Fills bits 0 to length; clear() zeroes every byte.
			this.bits.setRange(true, this.length);
		} else {
			this.bits.clear();
		}
	}

	//--------------------------------------------------------------------------
	// Object implementation
	
	@Override
	public int hashCode() {
		// XOR with length keeps lists that differ only in length from sharing a hash value.
		return this.bits.hashCode() ^ this.length;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object instanceof BitList) {
			BitList other = (BitList)object;
			
			// check for length
			if (this.length != other.length) {
				return false;
			}
			
			// check for equality
			if (!this.bits.equals(other.bits)) {
				return false;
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
