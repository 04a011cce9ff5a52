package com.elvovex.lib.ids;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.time.clock.ClockState;
import com.elvovex.lib.core.time.clock.DateTime;

/**
 * A 16-byte time based unique identifier made of a timestamp, a timestamp fraction,
 * a counter, a type and a variant.
 */
public final class TimeUid implements Comparable {
	
	/**
	 * The serializer for TimeUid's.
	 */
	public static final AbstractCodec serializer = new UidSerializer();

	
	/**
	 * One state is shared by all generators, so that counters stay unique across them within a
	 * process.
	 */
	private static final ClockState state = new ClockState();
	
	private static UidGenerator generator = null;
	private static final Object generatorLock = new Object();
	
	public static final ByteValue defaultType = ByteValue.ZERO;
	public static final Id24 defaultVariant = Id24.ZERO;
	public static final Id24 fixedVariant = Id24.MAX;
	
	public static TimeUid generate() {
		return TimeUid.generateWith(TimeUid.defaultType, TimeUid.defaultVariant);
	}

	/**
	 * Uses the default generator, created lazily on first use.
	 */
	public static TimeUid generateWith(final ByteValue type, final Id24 variant) {
		// Double-checked lazy creation; generator is not volatile, so this relies on the lock for
		// the creating thread only.
		if (TimeUid.generator == null) {
			synchronized (TimeUid.generatorLock) {
				if (TimeUid.generator == null) {
					TimeUid.generator = UidGenerator.create();
				}
			}
		}
		return TimeUid.generateFrom(type, variant, TimeUid.generator);
	}
	
	/**
	 * Generates the next SUID according to the passed UID generator.
	 *
	 * @return the next SUID.
	 */
	public static TimeUid generateFrom(final ByteValue type, final Id24 variant, final UidGenerator uidGenerator) {
		// create next timestamp (year/timestamp form)
		long year;
		long timestamp;
		long counter;
		// Update and copy happen under one lock, so year, micros and counter always belong to the
		// same tick.
		synchronized (TimeUid.state) { // guarantee consistent usage of state
			// let the generator's source update the shared state and copy it
			uidGenerator.source.update(TimeUid.state);
			
			year = TimeUid.state.year;
			timestamp = TimeUid.state.micros;
			counter = TimeUid.state.counter;
		}
		
		// The timestamp must fit in 56 bits, since it is shifted left by 8 into the high long.
		if ((year & 0xFF00000000000000L) != 0) {
			throw new BootException2("Illegal Year: " + new DateTime(year));
		}
		
		// convert microseconds to a value between [0,0xFFFF]
		final long i =  ((timestamp * 0xFFFFL / 999999L) & 0xFFFFL);
		
		// build id
		long first = (year << 8L) | (i >>> 8L); // 56 bits + 8 bits
		// Counter is cut to 24 bits and the variant to 24 bits here; larger values silently wrap.
		long second = ((i << 56L) & 0xFF00000000000000L) | ((counter & 0xFFFFFFL) << 32L) | ((type.getValue() & 0xFFL) << 24) | ((variant.getValue() & 0xFFFFFFL)); // 8 + 24 + 8 + 24 bits
		
		// return SUID
		return new TimeUid(first, second);
	}
	
	/**
	 * Obtains a SUID based on the passed timestamp with default type and variant.
	 *
	 * @param timestamp the timestamp.
	 * @return a new instance for the given parameters.
	 *
	 * @throws IllegalArgumentException if any parameter contradicts any limit of the SUID format.
	 */
	public static TimeUid fromTimestamp(final long timestamp) {
		return TimeUid.fromTimestampWith(timestamp, TimeUid.defaultType, TimeUid.defaultVariant);
	}
	
	/**
	 * Obtains a SUID based on the passed timestamp and type/variant.
	 * 
	 * @param timestamp the timestamp.
	 * @param type the SUID type to return.
	 * @param variant the SUID variant to return.
	 * @return a new instance for the given parameters.
	 * 
	 * @throws IllegalArgumentException if any parameter contradicts any limit of the SUID format.
	 */
	public static TimeUid fromTimestampWith(final long timestamp, final ByteValue type, final Id24 variant) {
		return TimeUid.build(timestamp, 0, 0, type, variant);
	}
	
	/**
	 * Obtains a SUID based on the passed record.
	 * 
	 * @param timestamp the timestamp.
	 * @param timestampFraction the fractional part of the timestamp (16 bits).
	 * @param counter the counter (24 bits).
	 * @param type the SUID type to return.
	 * @param variant the SUID variant to return.
	 * @return a new instance for the given parameters.
	 * 
	 * @throws IllegalArgumentException if any parameter contradicts any limit of the SUID format.
	 */
	public static TimeUid build(final long timestamp, final int timestampFraction, final int counter, final ByteValue type, final Id24 variant) {
		// Rejects timestamps above 56 bits, and also negative timestamps because their sign bits
		// are set.
		if ((timestamp & 0xFF00000000000000L) != 0) {
			throw new IllegalArgumentException("SUID timestamp is invalid.");
		}
		
		// Limits the fraction to 16 bits; negative values fail too.
		if ((timestampFraction & 0xFFFFFFFFFFFF0000L) != 0) {
			throw new IllegalArgumentException("SUID timestampFraction is invalid.");
		}
		
		// Limits the counter to 24 bits; negative values fail too.
		if ((counter & 0xFFFFFFFFFF000000L) != 0) {
			throw new IllegalArgumentException("SUID counter is invalid.");
		}
		
		// build id
		long first = (timestamp << 8) | ((long)timestampFraction >>> 8); // 56 bits + 8 bits
		long second = (((long)timestampFraction << 56) & 0xFF00000000000000L) | ((long)counter << 32) | ((type.getValue() & 0xFFL) << 24) | ((variant.getValue() & 0xFFFFFFL)); // 8 + 24 + 8 + 24 bits
		
		// return SUID
		return new TimeUid(first, second);
	}
	
	final long mostSignificant; // timestamp (56 bits) and high byte of the timestamp fraction
	final long leastSignificant; // low byte of the timestamp fraction, counter, type and variant
	
	
	/**
	 * Creates a new TimeUid instance based on the two values for most
	 * significant and least significant bits.
	 * @param mostSignificant the most significant bits.
	 * @param leastSignificant the least significant bits.
	 */
	public TimeUid(final long mostSignificant, final long leastSignificant) {
		this.mostSignificant = mostSignificant;
		this.leastSignificant = leastSignificant;
	}
	
	/**
	 * Creates a new TimeUid from the string standard representation
	 * as returned by the {@link #format} method.
	 *
	 * @param uid The string standard representation of the TimeUid. Cannot
	 * 		be <code>null</code>.
	 *
	 * @throws NumberFormatException If the specified string is <code>null</code>
	 * 		or not a valid representation of a TimeUid.
	 */
	public TimeUid(final String uid) {
		// parse string representation
		long mostSignificant = 0;
		long leastSignificant = 0;
		
		if (uid == null) throw new NumberFormatException("SUID input string cannot be null");
		// 0x24 is 36: 32 hex digits plus four hyphens.
		if (uid.length() != TimeUid.textLength()) throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
		
		int i = 0; // into the uid string
		int groups = 0; // number of groups we have passed
		while (i < TimeUid.textLength()) {
			switch (i) {
			// Hyphens sit after 10, 4, 4 and 6 digits, matching format(); a hyphen is skipped
			// before a byte is read.
			case 10: case 15: case 20: case 27: // separating hyphens
				if (uid.charAt(i) != '-') throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
				i++; // onwards
				break;
			}
			
			int current = 0;
			
			// get first half byte
			char c = uid.charAt(i);
			if (c >= '0' && c <= '9') {
				current += c - '0';
			} else if (c >= 'a' && c <= 'f') {
				current += c - 'a' + 10;
			} else if (c >= 'A' && c <= 'F') {
				current += c - 'A' + 10;
			} else {
				throw new NumberFormatException("Non-hex character at #"+ String.valueOf(i) + ": '" + c + "' (value 0x"+ Integer.toHexString(c) + ")");
			}
			current <<= 4;
			
			// get second half byte
			i++; // next digit
			c = uid.charAt(i);
			if (c >= '0' && c <= '9') {
				current += c - '0';
			} else if (c >= 'a' && c <= 'f') {
				current += c - 'a' + 10;
			} else if (c >= 'A' && c <= 'F') {
				current += c - 'A' + 10;
			} else {
				throw new NumberFormatException("Non-hex character at #"+ String.valueOf(i) + ": '" + c + "' (value 0x"+ Integer.toHexString(c) + ")");
			}
			
			// store value
			if (groups < 8) { // mostSignificant
				mostSignificant = (mostSignificant << 8) | current;
			} else {// leastSignificant
				leastSignificant = (leastSignificant << 8) | current;
			}
			
			// next
			i++; // next digit
			groups++; // one more group
			
		}
		
		this.mostSignificant = mostSignificant;
		this.leastSignificant = leastSignificant;
	}

	/**
	 * Returns the least significant 64 bits of this UID's 128 bit value.
	 * @return the least significant 64 bits of this UID's 128 bit value.
	 */
	public long getLeastSignificant() {
		return this.leastSignificant;
	}

	/**
	 * Returns the most significant 64 bits of this UID's 128 bit value.
	 * @return the most significant 64 bits of this UID's 128 bit value.
	 */
	public long getMostSignificant() {
		return this.mostSignificant;
	}
	
	/**
	 * Returns the length of the character sequence used for textual representation.
	 * @return the length of the canonical sequence used for text representation.
	 */	
	public static int textLength() {
		return 0x24;
	}
	
	/**
	 * Returns the date embedded in this timestamp.
	 * @return the date embedded in this timestamp.
	 */
	public DateTime getDate() {
		return new DateTime(this.getTimestamp());
	}
	
	/**
	 * Returns the timestamp embedded in this UID.
	 * @return the timestamp embedded in this UID (56 significant bits).
	 */
	public long getTimestamp() {
		// The unsigned shift drops the fraction byte and yields the 56-bit timestamp.
		return (this.mostSignificant >>> 8);
	}
	
	/**
	 * Returns the type of this UID.
	 * @return the type of this UID.
	 */
	public ByteValue getType() {
		return ByteValue.of((byte)((this.leastSignificant >>> 24) & 0xFFL));
	}
	
	/**
	 * Indicates whether this TimeUid carries the fixed variant.
	 * @return <code>true</code> if the variant is the fixed variant.
	 */
	public boolean isFixedVariant() {
		return (this.leastSignificant & 0xFFFFFF) == TimeUid.fixedVariant.getValue();
	}
	
	/**
	 * Returns a formated String object in canonical standard representation of this UID.
	 *
	 * @return The canonical String representation for this UID.
	 */
	public String format() {
		// return a formated string representation
		return TimeUid.toHex(mostSignificant >> 24, 10) + "-" + TimeUid.toHex(mostSignificant >> 8, 4) + "-"
					+ TimeUid.toHex(mostSignificant, 2) + TimeUid.toHex(leastSignificant >> 56, 2) + "-"
					+ TimeUid.toHex(leastSignificant >> 32, 6) + "-" + TimeUid.toHex(leastSignificant, 8);
	}
	
	private static String toHex(final long val, final int numBytes) {
		final long mask = 1L << (numBytes * 4L);
		final String longStr = Long.toHexString(mask | (val & (mask - 1)));
		return longStr.substring(1);
	}
	
	// -- object overrides --
	
	public boolean isAfter(final TimeUid anObject) {
		// Compares the timestamp, fraction and counter bits only; type and variant never affect
		// ordering, so compareTo can return 0 for unequal UIDs.
		return (this.mostSignificant > anObject.mostSignificant) || (this.mostSignificant == anObject.mostSignificant && ((this.leastSignificant >>> 32) > (anObject.leastSignificant >>> 32)));
	}
	
	@Override
	public final int compareTo(final Object anObject) {
		// Nulls and foreign types sort after every TimeUid.
		if (anObject == null) {
			return -1;
		} else {
			if (anObject instanceof TimeUid) {
				TimeUid d = (TimeUid)anObject;
				//
				if (this.isAfter(d)) {
					return 1;
				}
				if (d.isAfter(this)) {
					return -1;
				}
				// neither is after the other
				return 0;
			} else {
				return -1;
			}
		}
	}

	@Override
	public int hashCode() {
		return (int)((this.mostSignificant ^ (this.mostSignificant >>> 32) ^ (this.leastSignificant ^ (this.leastSignificant >>> 32))));
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		} else {
			if (o instanceof TimeUid) {
				TimeUid that = (TimeUid)o;
				return (this.mostSignificant == that.mostSignificant) && (this.leastSignificant == that.leastSignificant);
			} else {
				return false;
			}
		}
	}
	
	@Override
	public String toString() { // returns the standard identifier format
		return this.format();
	}

	
}
