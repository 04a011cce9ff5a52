package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;

/** Used for serializes (stores/loads) of InitEvent objects. */
final class InitEventCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * InitEvent carries no data, so nothing is written or read.
	 */
	protected void writeEvent(DataWriter out, InitEvent event) {
	}

	protected InitEvent readEvent(DataReader in, int version) {
		// Nothing is read; each decode returns a new empty event.
		InitEvent event = new InitEvent();
		return event;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readEvent(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) {
		writeEvent(out, (InitEvent)o);
	}
}
