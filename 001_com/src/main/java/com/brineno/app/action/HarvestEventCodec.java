package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;

/** Used for serializes (stores/loads) of HarvestEvent objects. */
final class HarvestEventCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * HarvestEvent has no fields, so nothing is written and readEvent reads nothing back.
	 */
	protected void writeEvent(DataWriter out, HarvestEvent event) {
	}

	protected HarvestEvent readEvent(DataReader in, int version) {
		// The package-private constructor is reachable here because the codec shares the package.
		HarvestEvent event = new HarvestEvent();
		return event;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readEvent(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) {
		writeEvent(out, (HarvestEvent)o);
	}
}
