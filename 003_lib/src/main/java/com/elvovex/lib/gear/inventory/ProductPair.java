/*
 * Pairs two products with a Fraction; matches compares both products in order, and adjust scales a
 * value by that fraction.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.loader.AbstractSerializer;

public final class ProductPair {
	
	public static final AbstractSerializer serializer = new EntrySerializer();
	
	ProductPair() {
	}
	
	Product first;
	
	Product second;
	
	Fraction schedule;
	
	public boolean matches(Product first, Product second) {
		return (this.first.equals(first)) && (this.second.equals(second));
	}
	
	public long adjust(long value) {
		// Delegates to Fraction.scaleUp, so schedule must be set before this is called.
		return this.schedule.scaleUp(value);
	}
	
	
}
