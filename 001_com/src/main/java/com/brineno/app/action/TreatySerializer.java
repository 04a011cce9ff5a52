package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class TreatySerializer extends AbstractCodec {

	@Override
	protected Object readData(DataReader stream, int version) {
		return read(stream, version);
	}
	
	@Override
	protected void writeData(DataWriter stream, Object data) throws IoException {
		write(stream, (Treaty) data);
	}

	@Override
	protected int getBits() {
		// Two nullable ids in a fixed order: first, then second.
		return 1;
	}

	protected void write(DataWriter stream, Treaty value) throws IoException {
		// Both ids may be null, so each is written with its own null marker.
		Octet.serializer.writeNullable(stream, value.firstId);
		Octet.serializer.writeNullable(stream, value.secondId);
	}
	
	protected Treaty read(DataReader stream, int version) {
		Treaty value = new Treaty();
		value.firstId = (Octet) Octet.serializer.readValue(stream);
		value.secondId = (Octet) Octet.serializer.readValue(stream);
		return value;
	}

}
