/*
 * Writes a ProductPrice as its Product record followed by the price as a long, and reads both back
 * in that order into a new instance.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ProductPriceSerializer extends AbstractSerializer {

	protected void writeProductPrice(OpWriter w, ProductPrice o) throws IoException {
		Product.serializer.write(w, o.product);
		w.writeLong(o.price);
	}

	protected ProductPrice readProductPrice(OpReader r, int version) throws IoException {
		// Fills the package-private fields directly rather than going through ProductPrice.of.
		ProductPrice o = new ProductPrice();
		o.product = (Product) Product.serializer.read(r);
		o.price = r.readLong();
		return o;
	}

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readProductPrice(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeProductPrice(w, (ProductPrice) o);
	}

}
