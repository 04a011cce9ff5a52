package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Used for serializes (stores/loads) of RepairEvent objects. */
final class RepairEventCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The single nullable ref is the whole payload.
	 */
	protected void writeEvent(DataWriter out, RepairEvent event) throws IoException {
		Octet.serializer.writeNullable(out, event.cityRef);
	}

	protected RepairEvent readEvent(DataReader in, int version) {
		RepairEvent event = new RepairEvent();
		// May be null if the writer stored a null cityRef.
		event.cityRef = (Octet)Octet.serializer.readValue(in);
		return event;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readEvent(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) throws IoException {
		writeEvent(out, (RepairEvent)o);
	}
}
