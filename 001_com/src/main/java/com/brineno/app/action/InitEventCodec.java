/*
 * Serializer for InitEvent. The event has no state, so writeEvent emits nothing and readEvent
 * returns a new instance without reading the stream.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Used for serializes (stores/loads) of InitEvent objects. */
final class InitEventCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEvent(OpWriter out, InitEvent event) throws IoException {
	}

	protected InitEvent readEvent(OpReader in, int version) throws IoException {
		return new InitEvent();
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvent(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeEvent(out, (InitEvent)o);
	}
}
