/*
 * Base for numeric values that have a text form: toString returns format, and the narrow integer
 * views are all derived from longValue.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Base class for numeric quantities that can be formatted and serialized.
 */
public abstract class Quantity2 extends Number implements Comparable {

	public final static AbstractSerializer serializer = new QuantitySerializer2();

    public abstract String format();

    /**
     * Narrowing casts keep only the low bits, so a longValue of 300 gives a byteValue of 44.
     */
    @Override
    public final byte byteValue() {
    	return (byte) this.longValue();
    }

    @Override
    public final short shortValue() {
    	return (short) this.longValue();
    }

    @Override
    public final int intValue() {
    	return (int) this.longValue();
    }
    
    @Override
    public final String toString() {
        return this.format();
    }

}
