/*
 * Writes a ProductKey as its market followed by its id string, and reads the two back in that
 * order to rebuild the key. getTag reports version 1, and readBody and writeBody delegate to the
 * typed methods.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;

class ProductKeySerializer extends AbstractSerializer {

	private static final int VERSION = 1;

	@Override
	protected int getTag() {
		return ProductKeySerializer.VERSION;
	}

	protected void write(OpWriter out, ProductKey value) throws IoException {
		// .. attributes
		Market.serializer.write(out, (Market) ((ComparablePair) value.getValue()).getFirst());
		out.writeString((String) ((ComparablePair) value.getValue()).getSecond());
	}

	protected ProductKey read(OpReader in, int version) throws IoException {
		return new ProductKey((Market) Market.serializer.read(in),
				in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (ProductKey) value);
	}

}
