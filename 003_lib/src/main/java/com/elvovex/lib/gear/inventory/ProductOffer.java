/*
 * Wrapper around a comparable pair of a user and a product, with the user as the first element and
 * the product as the second.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

public final class ProductOffer extends Wrapper {
	
	public static final AbstractSerializer serializer = new ProductOfferSerializer();
	
	public ProductOffer(UserId user, Product product) {
		super(new ComparablePair(user, product));
	}
	
}
