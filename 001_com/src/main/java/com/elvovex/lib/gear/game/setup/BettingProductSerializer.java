/*
 * Encodes a RankedProduct as a long rank, then the item through Product.serializer, then the
 * winnings factor through Fraction.SERIALIZER. readProduct consumes the same three values in that
 * order and passes them straight to the RankedProduct constructor; readBody and writeBody only
 * delegate.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;

import com.elvovex.lib.gear.competition.format.RankedProduct;
final class BettingProductSerializer extends AbstractSerializer {

	BettingProductSerializer() {
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeProduct(OpWriter out, RankedProduct product) throws IoException {
		out.writeLong(product.rank);
		Product.serializer.write(out, product.item);
		Fraction.SERIALIZER.write(out, product.winningsFactor);
	}
	
	protected RankedProduct readProduct(OpReader in, int version) throws IoException {
		// Java evaluates constructor arguments left to right, which keeps the reads in the order
		// rank, item, factor used by writeProduct.
		return new RankedProduct(in.readLong(), (Product)Product.serializer.read(in), (Fraction)Fraction.SERIALIZER.read(in));
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readProduct(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeProduct(out, (RankedProduct)data);
	}

}
