/*
 * Streams a Market as its getName() key and resolves it back through Market.findByName on reading.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Implementation to stream Market objects into byte-code and from it.
 */
class MarketSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return (1);
	}
	
	protected void writeValue(OpWriter out, Market value) {
		// Writes getName(), not toString(), whose localized text would vary by locale.
		out.writeString(value.getName());
	}

	protected Market readValue(OpReader in, int version) throws IoException {
		// The lookup ignores case; unknown names yield null, and the version argument is ignored.
		return Market.findByName(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
        return readValue(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Market) value);
	}

}
