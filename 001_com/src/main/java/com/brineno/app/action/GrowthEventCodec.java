/*
 * Serializer for GrowthEvent. The event carries no fields, so writing emits nothing and reading
 * only constructs a new instance.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Used for serializes (stores/loads) of GrowthEvent objects. */
final class GrowthEventCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEvent(OpWriter out, GrowthEvent event) throws IoException {
	}

	protected GrowthEvent readEvent(OpReader in, int version) throws IoException {
		// The version is ignored because no data was written to read back.
		return new GrowthEvent();
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvent(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeEvent(out, (GrowthEvent)o);
	}
}
