package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.a.d.values.Suid;

/**
 * An ID made of a Suid and a sequence counter.
 */
public final class SequencedId implements Comparable {
	
	/**
	 * The serializer for SequencedId's.
	 */
	public static final AbstractSerializer serializer = new SequencedIdSerializer();

	
	/**
	 * The UID part of this sequenced ID.
	 */
	final Suid uid;
	
	/**
	 * The sequence counter.
	 */
	final int counter;
	

	/**
	 * Neither value is checked; a null uid makes toCode, compareTo, hashCode and equals throw.
	 */
	public SequencedId(final Suid uid, final int counter) {
		this.uid = uid;
		this.counter = counter;
	}

	public Suid getUid() {
		return this.uid;
	}
	
	public int getCounter() {
		return this.counter;
	}
	
	/**
	 * Returns the canonically formatted ID code (fixed 45 characters with dashes).
	 * @return the formatted ID code.
	 */
	public String toCode() {
		// 36 characters for the UID, a dash and eight hex digits for the counter give the fixed 45
		// characters.
		return StringUtil2.toUpperCase(this.uid.format() + '-' + SequencedId.toHex(this.counter, 8));
	}
	
	private static String toHex(final long val, final int numBytes) {
		final long mask = 1L << (numBytes * 4L);
		// Setting the bit just above the kept digits forces leading zeros; substring(1) then drops
		// that marker digit, e.g. 0x1F with 8 digits yields "0000001f".
		final String longStr = Long.toHexString(mask | (val & (mask - 1)));
		return longStr.substring(1);
	}
	
	// -- object overrides --
	
	@Override
	public final int compareTo(final Object anObject) {
		if (anObject == null) {
			return -1;
		} else {
			if (anObject instanceof SequencedId) {
				final SequencedId d = (SequencedId)anObject;
				//
				if (this.uid.isAfter(d.uid)) {
					return 1;
				}
				if (d.uid.isAfter(this.uid)) {
					return -1;
				}
				// UIDs are not ordered apart, so sort on the counter
				if (this.counter < d.counter) {
					return -1;
				} else if (this.counter > d.counter) {
					return 1;
				} else {
					return 0;
				}
			} else {
				// Nulls and foreign types sort after every SequencedId.
				return -1;
			}
		}
	}

	@Override
	public int hashCode() {
		return this.uid.hashCode() ^ this.counter;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		} else {
			if (o instanceof SequencedId) {
				final SequencedId that = (SequencedId)o;
				return this.uid.equals(that.uid) && (this.counter == that.counter);
			} else {
				return false;
			}
		}
	}
	
	@Override
	public String toString() { // returns the code
		return this.toCode();
	}

	
}
