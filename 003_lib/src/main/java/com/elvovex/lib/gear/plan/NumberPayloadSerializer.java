/*
 * Encodes a NumberPayload body as one long and reads it back into a fresh instance; the kind byte
 * before it is handled by PayloadSerializer.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class NumberPayloadSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Declares no IoException, unlike the other write methods here, so writeBody is overridden
	 * without a throws clause.
	 */
	protected void writeNumber(OpWriter out, NumberPayload value) {
		out.writeLong(value.value);
	}
	
	protected NumberPayload readNumber(OpReader i, int version) throws IoException {
		NumberPayload result = new NumberPayload();
		result.value = i.readLong();
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readNumber(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeNumber(out, (NumberPayload) o);
	}
	
}
