package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;

/** Used for serializes (stores/loads) of GrowthEvent objects. */
final class GrowthEventCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * GrowthEvent carries no data, so the stream body is empty.
	 */
	protected void writeEvent(DataWriter out, GrowthEvent event) {
	}

	protected GrowthEvent readEvent(DataReader in, int version) {
		// Nothing is read; each decode yields a new empty event.
		GrowthEvent event = new GrowthEvent();
		return event;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readEvent(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) {
		writeEvent(out, (GrowthEvent)o);
	}
}
