/*
 * Lists a fixed set of percentage steps, each holding its integer value and a label formatted once
 * at construction. fromValue maps stored integers back to constants.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.util.lang.format.NumberFormatter;

public enum Percentage {
	
	VAL_000(0),
	VAL_050(50),
	VAL_075(75),
	VAL_100(100),
	VAL_125(125);
	
	// *********** CODEC *********** //
	
	public static final ObjectCodec serializer = new PercentageSerializer();
	
	// *********** CONTENT *********** //
	
	private int value;
	private String label;
	
	Percentage(int value) {
		this.value = value;
		
		// The label is formatted once here, so getLabel does no work on each call.
		label = NumberFormatter.format(value);
	}
	
    // CACHE FOR VALUES
    
    private static final Percentage[] allValues = Percentage.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static Percentage[] getValues() {
        return allValues;
    }

    // PROPERTIES
    
    public int getValue() {
    	return value;
    }
    
    public String getLabel() {
    	return label;
    }
    
	/**
	 * Searches linearly by numeric value. An integer with no matching constant, such as 60, falls
	 * back to VAL_000 rather than null.
	 */
	public static Percentage fromValue(int value) {
		Percentage[] values = getValues();
		for (int i = 0; i < values.length; i++) {
			if (values[i].value == value) {
				return values[i];
			}
		}
		
		return VAL_000;
	}
	
}
