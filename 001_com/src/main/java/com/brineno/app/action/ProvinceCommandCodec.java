package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class ProvinceCommandCodec extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeData(final DataWriter writer, final ProvinceCommand data) throws IoException {
		Octet.serializer.writeNullable(writer, data.province);
		PercentLevel.serializer.writeNullable(writer, data.resources);
	}

	protected ProvinceCommand readProvinceCommand(final DataReader reader, final int version) {
		ProvinceCommand data = new ProvinceCommand();
		data.province = (Octet) Octet.serializer.readValue(reader);
		data.resources = (PercentLevel) PercentLevel.serializer.readValue(reader);
		return data;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readProvinceCommand(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object data) throws IoException {
		writeData(writer, (ProvinceCommand) data);
	}
	
}
