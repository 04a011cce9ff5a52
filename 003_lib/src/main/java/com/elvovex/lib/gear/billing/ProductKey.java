/*
 * Key made of a market and product id held as a ComparablePair, so keys compare on both parts;
 * ProductKeySerializer stores them.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.boot.identity.Market;

public final class ProductKey extends Wrapper {

	public final static AbstractSerializer serializer = new ProductKeySerializer();

	public ProductKey(Market session, String id) {
		super(new ComparablePair(session, id));
	}

}
