/*
 * Serializes a Product as its Suid alone, so the product type travels inside the Suid's type field
 * rather than as a separate value.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ProductSerializer extends AbstractSerializer {

	protected void writeProduct(OpWriter w, Product o) throws IoException {
		Suid.serializer.write(w, (Suid) o.getValue());
	}

	/**
	 * The version is unused; reading one Suid is enough to rebuild the product.
	 */
	protected Product readProduct(OpReader r, int version) throws IoException {
		return new Product((Suid) Suid.serializer.read(r));
	}
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readProduct(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) throws IoException {
		writeProduct(w, (Product) o);
	}

}
