/*
 * A lookup key wrapping the pair of exchange and exchange code, the same two fields that Purchase
 * uses for equality and hashing.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;

/**
 * Purchase key for lookup.
 */
public final class PurchaseKey extends Wrapper {

	/** Standard serializer. */
	public static final AbstractSerializer serializer = new PurchaseKeySerializer();

	public PurchaseKey(Market exchange, String exchangeCode) {
		super(new ComparablePair(exchange, exchangeCode));
	}
	
}
