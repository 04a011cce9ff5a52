/*
 * Encodes a Delta as its Product key through Product.serializer followed by the long value, and
 * reads the two back in that order to build a new Delta.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.inventory.Product;

final class DeltaSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Delta value) throws IoException {
		// key:
		Product.serializer.write(out, value.key);
		// value:
		out.writeLong(value.value);
	}

	protected Delta readData(OpReader in, int bits) throws IoException {
		// key:
		Product key = (Product) Product.serializer.read(in);
		// value:
		long value = in.readLong();
		
		return new Delta(key, value);
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The cast to Delta makes Java pick the more specific writeBody(OpWriter, Delta) overload,
		// so this forwards rather than recursing; without the cast it would call itself.
		writeBody(out, (Delta) value);
	}
	
}
