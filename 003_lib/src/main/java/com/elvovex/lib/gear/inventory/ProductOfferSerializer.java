/*
 * Serializes a ProductOffer as its UserId followed by its Product, unpacking the wrapped
 * ComparablePair on write and rebuilding the offer through its constructor on read.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class ProductOfferSerializer extends AbstractSerializer {

	protected void writeProductOffer(OpWriter w, ProductOffer o) throws IoException {
		// The casts rely on the pair holding the user first and the product second, as the
		// ProductOffer constructor arranges.
		UserId.serializer.write(w, (UserId) ((ComparablePair) o.getValue()).getFirst());
		Product.serializer.write(w, (Product) ((ComparablePair) o.getValue()).getSecond());
	}

	protected ProductOffer readProductOffer(OpReader r, int version) throws IoException {
		// Java evaluates arguments left to right, so the user is read before the product, matching
		// the write order.
		return new ProductOffer((UserId) UserId.serializer.read(r), (Product) Product.serializer.read(r));
	}
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readProductOffer(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeProductOffer(w, (ProductOffer) o);
	}

}
