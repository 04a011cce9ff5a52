package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Writes an EventType as its ordinal in one byte.
 */
final class EventTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEventType(OpWriter writer, EventType type) throws IoException {
		writer.writeByte2((byte) type.ordinal());
	}

	protected EventType readEventType(OpReader reader, int bits) throws IoException {
		int ordinal = reader.readByte2();
		EventType[] all = EventType.getAll();
		if (ordinal < 0 || ordinal >= all.length) {
			throw new RuntimeBootException("Invalid inquiry type: " + ordinal);
		}
		return all[ordinal];
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readEventType(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeEventType(writer, (EventType) data);
	}

}
