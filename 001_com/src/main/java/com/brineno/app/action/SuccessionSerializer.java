/*
 * Stores a Succession body as the pending flag followed by the successor key, and read takes them
 * in the same order. The key is written even when null, with no presence flag in front. Null
 * covers both the no-successor case and the case where pending is false.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class SuccessionSerializer extends AbstractSerializer {

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return read(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		write(stream, (Succession) data);
	}

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter stream, Succession value) throws IoException {
		stream.writeBoolean(value.pending);
		ByteValue.SERIALIZER.write(stream, value.successorId);
	}
	
	protected Succession read(OpReader stream, int version) throws IoException {
		Succession value = new Succession();
		value.pending = stream.readBoolean();
		value.successorId = (ByteValue) ByteValue.SERIALIZER.read(stream);
		return value;
	}

}
