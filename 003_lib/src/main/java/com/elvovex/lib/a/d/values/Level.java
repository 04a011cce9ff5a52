package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A Level is an index number wrapped as a value object. Levels 0 to 10
 * are cached.
 * 
 */
public final class Level implements Comparable {

	public final static AbstractSerializer SERIALIZER = new LevelSerializer();
	
	/* cache */
	private final static Level[] CACHE = new Level[11];
	static {
		for (int i = 0; i < CACHE.length; i++) {
			CACHE[i] = new Level(i);
		}
	}
	
	/*
	 * Level zero.
	 */
	public static final Level ZERO = Level.of(0); 

	/*
	 * The value being stored.
	 */
	final int value; 

	private Level(int value) {
		this.value = value;
	}

	/**
	 * Values 0 to 10 return the shared cached instance, so callers must compare with equals, not
	 * ==; other values, negatives included, get a new object each call.
	 */
	public static Level of(int value) {
		if (value >= 0 && value < CACHE.length) {
			return CACHE[value];
		} else {
			return new Level(value);
		}
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Null and objects of other types always sort before this Level, so the result is not
	 * symmetric across types.
	 */
	public final int compareTo(Object obj) {
		// is compare class type?
		if (obj == null) {
			return -1;
		}
		if (obj instanceof Level) {
			Level other = (Level)obj;
			if (value < other.value) {
				return -1;
			} else if (value > other.value) {
				return +1;
			} else {
				return 0;
			}
		} else {
			return -1;
		}
	}

	/**
	 * The wrapped value is used directly as the hash, which is consistent with equals comparing
	 * only the value.
	 */
	public int hashCode() {
		return value;
	}

	public boolean equals(Object obj) {
		// check for null
		if (obj == null) {
			return false;
		}
		
		// is level?
		if (obj instanceof Level) {
			Level other = (Level)obj;
			return value == other.value;
		} else {
			return false;
		}
	}

	public String toString() {
		return String.valueOf(value);
	}
	
}
