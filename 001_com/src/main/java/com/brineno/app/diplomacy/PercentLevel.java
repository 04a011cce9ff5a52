package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;

/**
 * This enumeration defines percentage levels.
 */
public enum PercentLevel {
	
    /**
     * The value is 0%.
     */
	VAL_000(0),

	/**
	 * The value is 50%.
	 */
	VAL_050(50),

	/**
	 * The value is 100%.
	 */
	VAL_100(100),

	/**
	 * The value is 150%.
	 */
	VAL_150(150),

	/**
	 * The value is 200%.
	 */
	VAL_200(200);
    
	/**
	 * The serializer.
	 */
	public static final AbstractSerializer serializer = new PercentLevelSerializer();
		
	private int value;
	private String label;
	
	// a cached copy of the values
	private static final PercentLevel[] VALUES = values();
	
	private PercentLevel(int value) {
		this.value = value;
		// The label is formatted once at construction and cached.
		this.label = SuffixedFormat.percentFormat.format(value);
	}
	
	/**
	 * Returns the possible values.
	 */
	public static PercentLevel[] getValues() {
		return VALUES;
	}
	
	/**
	 * Returns the value.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns the value as a label.
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * Returns the level for a given value or null if none matches.
	 */
	public static PercentLevel fromValue(int value) {
		for(int a = 0; a < getValues().length; a++) {
			if (getValues()[a].value == value) {
				return getValues()[a];
			}
		}
		return null;
	}
	
}
