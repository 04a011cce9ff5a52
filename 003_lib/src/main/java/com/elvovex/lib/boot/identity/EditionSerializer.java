/*
 * Streams an Edition as its value string: writeBody casts and writes getValue(), and readBody
 * reads a string back through Edition.fromValue.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Implementation to stream Edition objects into byte-code and from it.
 */
class EditionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return (1);
	}
	
	protected void writeValue(OpWriter out, Edition value) {
		out.writeString(value.getValue());
	}

	protected Edition readValue(OpReader in, int version) throws IoException {
		// Matching ignores case; an empty or unrecognised string yields null, and the version
		// argument is ignored.
		return Edition.fromValue(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
        return readValue(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Edition) value);
	}

}
