package com.brineno.app.action;

import com.brineno.app.diplomacy.Tech;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class TechCommandCodec extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeData(final DataWriter writer, final TechCommand data) throws IoException {
		Octet.serializer.writeNullable(writer, data.province);
		Tech.serializer.writeNullable(writer, data.tech);
	}

	protected TechCommand readTechCommand(final DataReader reader, final int version) {
		TechCommand data = new TechCommand();
		data.province = (Octet) Octet.serializer.readValue(reader);
		data.tech = (Tech) Tech.serializer.readValue(reader);
		return data;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readTechCommand(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object data) throws IoException {
		writeData(writer, (TechCommand) data);
	}
	
}
