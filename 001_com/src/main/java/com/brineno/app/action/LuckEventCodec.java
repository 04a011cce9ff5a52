/*
 * Serializer for LuckEvent, whose only state is the bonus byte. It is written with writeByte2 and
 * read back with readByte2 into a new event, so those two calls must stay paired.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Used for serializes (stores/loads) of LuckEvent objects. */
final class LuckEventCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEvent(OpWriter out, LuckEvent event) throws IoException {
		// writeByte2 and readByte2 form the matching pair for the single stored field.
		out.writeByte2(event.bonus);
	}

	protected LuckEvent readEvent(OpReader in, int version) throws IoException {
		LuckEvent event = new LuckEvent();
		event.bonus = in.readByte2();
		return event;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEvent(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeEvent(out, (LuckEvent)o);
	}
}
