package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;

/** Used for serializes (stores/loads) of LuckEvent objects. */
final class LuckEventCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeEvent(DataWriter out, LuckEvent event) {
		// One byte holds the whole payload, which is why bonus is kept as a byte.
		out.writeByte(event.bonus);
	}

	protected LuckEvent readEvent(DataReader in, int version) {
		LuckEvent event = new LuckEvent();
		// Read back as a signed byte, matching the single byte written.
		event.bonus = in.readByte();
		return event;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readEvent(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) {
		writeEvent(out, (LuckEvent)o);
	}
}
