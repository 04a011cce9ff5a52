package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * An integer quantity that can represent everything from a simple integer to fixed decimals, percentage and so on.
 * 
 */
public abstract class IntegerQuantity extends Quantity2 {
	
	/**
	 * Writes a second type byte nested inside the one written by QuantitySerializer2.
	 */
	public static final AbstractSerializer serializer5 = new IntegerQuantitySerializer();
	
    public abstract int rawValue();

    @Override
    public final long longValue() {
    	// Returns only the whole part, so the fraction is truncated, not rounded, for every Number
    	// accessor built on longValue.
    	return this.wholePart();
    }

	public abstract int wholePart();

}
