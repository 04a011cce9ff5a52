package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class ArmyCommandCodec extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeData(final DataWriter writer, final ArmyCommand data) throws IoException {
		Octet.serializer.writeNullable(writer, data.province);
		Octet.serializer.writeNullable(writer, data.army);
	}

	protected ArmyCommand readArmyCommand(final DataReader reader, final int version) {
		ArmyCommand data = new ArmyCommand();
		data.province = (Octet) Octet.serializer.readValue(reader);
		data.army = (Octet) Octet.serializer.readValue(reader);
		return data;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readArmyCommand(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object data) throws IoException {
		writeData(writer, (ArmyCommand) data);
	}
	
}
