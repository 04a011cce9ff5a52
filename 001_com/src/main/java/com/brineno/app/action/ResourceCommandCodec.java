/*
 * Binary codec for TargetValueEvent. The body is a target key followed by a PercentLevel value,
 * the same key-then-level layout that ProvinceCommandCodec uses. Reading always builds a new
 * TargetValueEvent.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class ResourceCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final TargetValueEvent data) throws IoException {
		ByteValue.SERIALIZER.write(writer, data.target);
		PercentLevel.serializer.write(writer, data.value);
	}
	
	/**
	 * target must be read before value, as writeData writes them. The version argument is ignored.
	 */
	protected TargetValueEvent readTargetValueEvent(final OpReader reader, final int version) throws IoException {
		TargetValueEvent data = new TargetValueEvent();
		data.target = (ByteValue) ByteValue.SERIALIZER.read(reader);
		data.value = (PercentLevel) PercentLevel.serializer.read(reader);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTargetValueEvent(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (TargetValueEvent) data);
	}
	
}
