/*
 * Stores a ProductType as its one-character code rather than its ordinal, so stored values depend
 * on the codes and not on constant order.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ProductTypeSerializer extends AbstractSerializer {

	protected void writeProductType(OpWriter w, ProductType o) {
		w.writeChar(o.code);
	}

	/**
	 * An unrecognized code yields null, which callers receive as the deserialized value.
	 */
	protected ProductType readProductType(OpReader r, int version) throws IoException {
		return ProductType.fromCode(r.readChar());
	}
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readProductType(r, version);
	}

	@Override
	protected void writeBody(OpWriter w, Object o) {
		writeProductType(w, (ProductType) o);
	}

}
