package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class SuccessionSerializer extends AbstractCodec {

	@Override
	protected Object readData(DataReader stream, int version) {
		return read(stream, version);
	}
	
	@Override
	protected void writeData(DataWriter stream, Object data) throws IoException {
		write(stream, (Succession) data);
	}

	@Override
	protected int getBits() {
		// Pending flag, then the successor id, which may be null; read must keep this order.
		return 1;
	}

	protected void write(DataWriter stream, Succession value) throws IoException {
		stream.writeBoolean(value.pending);
		Octet.serializer.writeNullable(stream, value.successorId);
	}
	
	protected Succession read(DataReader stream, int version) {
		Succession value = new Succession();
		value.pending = stream.readBoolean();
		// The id is written as nullable even when pending is false.
		value.successorId = (Octet) Octet.serializer.readValue(stream);
		return value;
	}

}
