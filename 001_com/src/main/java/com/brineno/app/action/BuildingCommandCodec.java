package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class BuildingCommandCodec extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeData(final DataWriter writer, final BuildingCommand data) throws IoException {
		Octet.serializer.writeNullable(writer, data.province);
		if (data.building != null) {
			writer.writeBoolean(true);
			Octet.serializer.writeNullable(writer, data.building);
		}
		else {
			writer.writeBoolean(false);
		}
	}

	protected BuildingCommand readBuildingCommand(final DataReader reader, final int version) {
		BuildingCommand data = new BuildingCommand();
		data.province = (Octet) Octet.serializer.readValue(reader);
		if (reader.readBoolean()) {
			data.building = (Octet) Octet.serializer.readValue(reader);
		}
		else {
			data.building = null;
		}
		return data;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readBuildingCommand(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object data) throws IoException {
		writeData(writer, (BuildingCommand) data);
	}
	
}
