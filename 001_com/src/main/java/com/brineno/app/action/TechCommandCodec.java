/*
 * Binary codec for TechCommand. It writes the province key followed by the Tech, and the Tech goes
 * through its own serializer rather than being stored as a key.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Tech;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class TechCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final TechCommand data) throws IoException {
		ByteValue.SERIALIZER.write(writer, data.province);
		Tech.serializer.write(writer, data.tech);
	}

	protected TechCommand readTechCommand(final OpReader reader, final int version) throws IoException {
		TechCommand data = new TechCommand();
		data.province = (ByteValue) ByteValue.SERIALIZER.read(reader);
		// Reading follows writeData's order, key first and then tech. The version argument is
		// ignored.
		data.tech = (Tech) Tech.serializer.read(reader);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTechCommand(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (TechCommand) data);
	}
	
}
