/*
 * Builds, parses, formats and orders 128-bit identifiers held in two longs. high carries the
 * 56-bit seconds timestamp in its upper 56 bits and, in its lowest byte, the upper byte of a
 * 16-bit second fraction. low carries, from the top down, the fraction's lower byte, a 24-bit
 * counter, an 8-bit type and a 24-bit category. create lazily builds one shared generator and
 * passes it to generate, which reads time and counter from a shared clock under a lock; build
 * packs caller-supplied fields the same way. Equality and hashing use all 128 bits, while ordering
 * uses only timestamp, fraction and counter.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.Timestamp;

/**
 * SUID - a 128-bit unique identifier.
 * 
 * Layout: a 56-bit timestamp (seconds), a 16-bit fraction of the second, a 24-bit counter,
 * an 8-bit type and a 24-bit category.
 *   
 * Hex SUID format
 * 0011223344-5566-7788-99aabb-ccddeeff
 */
public final class Suid implements Comparable {
	
	/**
	 * Shared instance whose body is the two halves written as longs, high first.
	 */
	public static final AbstractSerializer serializer = new SuidSerializer();
	
	// needed for SUID-generator
	private static final Timestamp clock = new Timestamp();
	/**
	 * Null until the first call to create, then reused by every later create; callers of generate
	 * may pass their own generator.
	 */
	private static SuidGenerator generator = null;
	private static final Object lock = new Object();

	public static final Octet defaultType = Octet.ZERO;
	public static final Nuid defaultCategory = Nuid.MIN;
	public static final Nuid defaultMarker = Nuid.MAX;

	/**
     * Creates a new SUID value.
     */
	public static Suid create() {
		return create(defaultType, defaultCategory);
	}

	/**
     * Creates a new SUID value.
     */
	public static Suid create(Octet type, Nuid category) {
		// see if we need to lazily init the generator
		if (generator == null) {
			// Checked a second time inside the lock so that threads racing past the first null
			// test build only one generator.
			synchronized (lock) {
				// doublecheck
				if (generator == null) {
					generator = SuidGenerator.create();
				}
			}
		}

		return generate(type, category, generator);
	}

	/**
     * Creates a new SUID value.
     */
	public static Suid generate(Octet type, Nuid category, SuidGenerator suidGenerator) { 
		// synchronized work
		long timestamp;
		long timestampFraction;
		long counter;
		// The clock is advanced and all three fields are read under one lock, so seconds, micros
		// and counter belong to the same tick even when several generators share the clock.
		synchronized (clock) {
			suidGenerator.source.next(Suid.clock);
			timestamp = Suid.clock.seconds;
			timestampFraction = Suid.clock.micros;
			counter = Suid.clock.counter;
		}

		// check for valid timestamp
		if ((timestamp & ~MASK_LONG_TIMESTAMP) != 0)
			throw new RuntimeBootException("Illegal Year: " + new CalendarTime(timestamp));

		// scale the fraction to 16 bits
		timestampFraction = (timestampFraction * 65535 / 999999) & 0xFFFF;

		// build the SUID
		long high = (timestamp << 8) | timestampFraction >>> 8;
		// For example, 500000 micros scales to 500000*65535/999999 = 32767 (0x7FFF): 0x7F goes
		// into the low byte of high and 0xFF into the top byte of low. The counter is masked to 24
		// bits here, so a larger clock counter wraps, whereas build rejects it.
		long low = (timestampFraction << 56) & ~MASK_LONG_TIMESTAMP
		         | (counter & MASK_INT_COUNTER) << 32
		         | (type.getValue() & 0xFFL) << 24
		         | category.getValue() & 0xFFFFFFL;
		return new Suid(high, low);
	}

	public static Suid fromTimestamp(long timestamp) {
		return fromTimestamp(timestamp, defaultType, defaultCategory);
	}

	public static Suid fromTimestamp(long timestamp, Octet type, Nuid category) {
		// A zero fraction and a zero counter make the result sort no later than any other Suid
		// with the same timestamp.
		return build(timestamp, 0, 0, type, category);
	}

	public static Suid build(long timestamp, int timestampFraction, int counter, Octet type, Nuid category) {
		// build the SUID
		if ((timestamp & ~MASK_LONG_TIMESTAMP) != 0)
			throw new IllegalArgumentException("SUID timestamp is invalid.");
		// Fraction and counter must fit 16 and 24 bits or are rejected. Type and category are
		// masked instead, so category bits above 24 are dropped without error.
		if ((timestampFraction & ~MASK_INTFRACTION) != 0)
			throw new IllegalArgumentException("SUID timestampFraction is invalid.");
		if ((counter & ~MASK_INT_COUNTER) != 0)
			throw new IllegalArgumentException("SUID counter is invalid.");

		long high = (timestamp << 8) | timestampFraction >>> 8;
		long low = ((long) timestampFraction << 56) & ~MASK_LONG_TIMESTAMP
				| (long) counter << 32
				| (type.getValue() & 0xFFL) << 24 | category.getValue() & 0xFFFFFFL;
		return new Suid(high, low);
	}

	// --------------------------------------------------------------------------------------------------------
	
	final long high;
    final long low;

    /**
     * Takes both halves as they are, without checks; the serializer and SuidCodec construct ids
     * through it.
     */
    public Suid(long high, long low) {
		this.high = high;
    	this.low = low;
	}

    /**
     * Format (hex): 0011223344-5566-7788-99aabb-ccddeeff
     */
    public Suid(String format) {
        if (format == null) {
            throw new NumberFormatException("SUID input string cannot be null");
        }
        // Exactly 36 characters: 32 hex digits plus dashes at positions 10, 15, 20 and 27, the
        // layout that format produces.
        if (format.length() != stringLength()) {
            throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
        }
        
        long lsb = 0;
        long msb = 0;

        // i counts decoded bytes and j walks characters. Each non-dash step consumes two
        // characters through ++j to form one byte, and every hex group has an even length, so a
        // dash never lands on the second digit of a pair.
        for (int i=0, j=0; j<stringLength(); j++) {
            switch (j) {
                case 10:
                case 15:
                case 20:
                case 27:
                    if (format.charAt(j) != '-') {
                        throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
                    }
                    continue;
            }

            char c = format.charAt(j);
            int x;
            if (c >= '0' && c <= '9') {
                x = c - '0';
            } else if (c >= 'a' && c <= 'f') {
                x = (c - 'a') + 10;
            } else if (c >= 'A' && c <= 'F') {
                x = (c - 'A') + 10;
            } else {
                throw new NumberFormatException("Non-hex character at #" + j +
                                                ": '" + c + "' (value 0x" + Integer.toHexString(c) + ")");
            }
            x = x << 4;

            c = format.charAt(++j);
            if (c >= '0' && c <= '9') {
                x |= c - '0';
            } else if (c >= 'a' && c <= 'f') {
                x |= (c - 'a') + 10;
            } else if (c >= 'A' && c <= 'F') {
                x |= (c - 'A') + 10;
            } else {
                throw new NumberFormatException("Non-hex character at #" + j +
                                                ": '" + c + "' (value 0x" + Integer.toHexString(c) + ")");
            }

            // The first 8 bytes fill msb and the last 8 fill lsb. For example,
            // 0011223344-5566-7788-99aabb-ccddeeff gives high 0x0011223344556677 and low
            // 0x8899aabbccddeeff.
            if (i < 8) {
                msb = (msb << 8) | x;
            } else {
                lsb = (lsb << 8) | x;
            }
            i++;
        }

		this.high = msb;
		this.low = lsb;
    }
	
    public long getLow() {
    	return low;
    }

    public long getHigh() {
    	return high;
    }

    public static int stringLength() {
    	return 36;
    }

    // -------------------------------------------------------
    // ABOUT dates

    public CalendarTime getDate() {
        return new CalendarTime(getTimestamp());
    }

    /**
     * The unsigned shift drops the fraction byte and keeps the 56-bit seconds non-negative.
     */
    public long getTimestamp() {
        return (high >>> 8);
    }

    // -------------------------------------------------------
    // ABOUT the category

    public Octet getType() {
    	// Bits 24 to 31 of low hold the type.
    	byte type = (byte)((low >>> 24) & 0xFF);
    	return Octet.of(type);
    }

    public boolean isDefaultCategory() {
        return ((low & 0xFFFFFFL) == defaultMarker.getValue());
    }

    // ------------------------------------------------------- 
    // formatting

    /**
     * Converts the SUID to a string displaying a hex encoded layout of the SUID:
     * 0011223344-5566-7788-99aabb-ccddeeff
     */
    public String format() {
    	// 0011223344-5566-7788-99aabb-ccddeeff
    	return toHex(this.high >> 24, 10) + "-" + toHex(this.high >> 8, 4) + "-" + toHex(this.high, 2) + toHex(this.low >> 56, 2) + "-" + toHex(this.low >> 32, 6) + "-" + toHex(this.low, 8);
    }
    
    /**
     * Produces the hex encoded string with the given number of chars.
     */
    private static String toHex(long value, int numberOfDigits) {
        // The bit set just above the wanted digits forces leading zeros, and substring(1) removes
        // its '1'. For example, 0xA with 4 digits becomes 0x1000A, then "1000a", then "000a";
        // higher bits of value are masked away.
        long pattern = 1L << (4 * numberOfDigits);
        return Long.toHexString(pattern | (value & (pattern - 1))).substring(1);
    }

    // -------------------------------------------------------
    // comparisons
    
    /**
     * Compares with the given SUID to determine if this SUID is after it.
     */
    public boolean isAfter(Suid suid) {
        // compare the timestamp, the fraction and the counter
        return (this.high > suid.high || ((this.high == suid.high) && ((this.low >>> 32) > (suid.low >>> 32))));
    }

    /**
     * Null and non-Suid arguments give -1. Ids that differ only in type or category compare as 0
     * even though equals returns false.
     */
    @Override
    public final int compareTo(Object object) {
    	if (object == null) return -1;
    	
    	if (object instanceof Suid) {
    		Suid nuid = (Suid)object;
    		if (this.isAfter(nuid)) {
    			return 1;
    		} else if (nuid.isAfter(this)) {
    			return -1;
    		} else {
    			return 0;
    		}
    		
    	} else {
    		return -1;
    	}
    }

    @Override
    public int hashCode() {
        // Folds both halves into 32 bits by XOR, consistent with equals comparing all 128 bits.
        return (int)(this.high ^ (this.high >>> 32) ^ (this.low ^ (this.low >>> 32)));
    }
    
    @Override
    public boolean equals(Object object) {
    	if (object == null) return false;
    	
    	if (object instanceof Suid) {
    		Suid suid = (Suid)object;
            return (this.high == suid.high) && (this.low == suid.low);
    	} else {
    		return false;
    	}
    }

    // -------------------------------------------------------
	// implementation constants
    
    // 16 bits in unsigned number
    private static final long MASK_INTFRACTION      = 0xFFFFL;
    
    // 56 bits in unsigned number
    private static final long MASK_LONG_TIMESTAMP   = 0xFFFFFFFFFFFFFFL;
    // 24 bits in unsigned number
    private static final long MASK_INT_COUNTER = 0xFFFFFFL;

    @Override
    public String toString() {
    	return format();
    }

}
