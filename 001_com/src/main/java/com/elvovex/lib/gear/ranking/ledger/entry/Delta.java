/*
 * Pairs a Product key with a long change value and renders that value with an explicit sign.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.inventory.Product;

public final class Delta {
	public static final AbstractSerializer serializer = new DeltaSerializer();

	// data:
	final Product key;
	long value; // the changed number

	Delta(Product key, long value) {
		this.key = key;
		this.value = value;
	}
	
	/**
	 * Zero gets '±' and positive gets '+'. Negative gets no prefix because the long's own text
	 * already starts with '-', so 5 gives "+5", -3 gives "-3" and 0 gives "±0".
	 */
	public String signedText() {
		String sign;
		if (value == 0) {
			sign = String.valueOf('±');
		} else if (value > 0) {
			sign = "+";
		} else {
			sign = "";
		}
		return sign + value;
	}

}
