/*
 * Serializer for HarvestEvent. No fields exist, so nothing is written and reading returns a
 * freshly built event without touching the stream.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Used for serializes (stores/loads) of HarvestEvent objects. */
final class HarvestEventCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEvent(OpWriter out, HarvestEvent event) throws IoException {
	}

	/**
	 * The version parameter is not used, since the stored body is always empty.
	 */
	protected HarvestEvent readEvent(OpReader in, int version) throws IoException {
		return new HarvestEvent();
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvent(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeEvent(out, (HarvestEvent)o);
	}
}
