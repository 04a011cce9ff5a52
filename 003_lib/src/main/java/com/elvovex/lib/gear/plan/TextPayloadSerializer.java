/*
 * Encodes a TextPayload body as one string, using the writer's string method, and reads it back
 * into a new instance; the kind byte before it belongs to PayloadSerializer.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class TextPayloadSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Declares no IoException, so writeBody is overridden without one.
	 */
	protected void writeText(OpWriter out, TextPayload value) {
		out.writeString(value.text);
	}
	
	protected TextPayload readText(OpReader i, int version) throws IoException {
		TextPayload result = new TextPayload();
		result.text = i.readString();
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readText(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeText(out, (TextPayload) o);
	}

}
