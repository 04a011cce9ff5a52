/*
 * Serializer for RepairEvent. Its only field, the player key, is written with ByteValue.SERIALIZER
 * and read back the same way into a new event.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Used for serializes (stores/loads) of RepairEvent objects. */
final class RepairEventCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEvent(OpWriter out, RepairEvent event) throws IoException {
		// The single ref is the whole body, so readEvent consumes exactly one ByteValue.
		ByteValue.SERIALIZER.write(out, event.cityRef);
	}

	protected RepairEvent readEvent(OpReader in, int version) throws IoException {
		RepairEvent event = new RepairEvent();
		// The version argument is ignored; one layout serves every stored version.
		event.cityRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		return event;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvent(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeEvent(out, (RepairEvent)o);
	}
}
