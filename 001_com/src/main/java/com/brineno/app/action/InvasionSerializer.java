package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class InvasionSerializer extends AbstractCodec {

	@Override
	protected Object readData(DataReader stream, int version) {
		return read(stream, version);
	}
	
	@Override
	protected void writeData(DataWriter stream, Object data) throws IoException {
		write(stream, (Invasion) data);
	}

	/**
	 * Format version 2 adds the town, spoils and turns fields; readers of older data fill in
	 * defaults.
	 */
	@Override
	protected int getBits() {
		return 2;
	}

	protected void write(DataWriter stream, Invasion value) throws IoException {
		Octet.serializer.writeNullable(stream, value.armyId);
		
		// A presence flag comes before the rival id; read only consumes the id when the flag is
		// true.
		if (value.rivalId != null) {
			stream.writeBoolean(true);
			Octet.serializer.writeNullable(stream, value.rivalId);
		} else {
			stream.writeBoolean(false);
		}

		// The reserve calls write no data of their own that read consumes, so read must not expect
		// any bytes for them.
		stream.reserve(2);
		Octet.serializer.writeNullable(stream, value.townId);
		Octet.serializer.writeNullable(stream, value.spoilsId);
		stream.writeInt(value.turns);
		
		stream.reserve(1);
	}
	
	protected Invasion read(DataReader stream, int version) {
		Invasion value = new Invasion();
		value.armyId = (Octet) Octet.serializer.readValue(stream);
		
		if (stream.readBoolean()) {
			value.rivalId = (Octet) Octet.serializer.readValue(stream);
		} else {
			value.rivalId = null;
		}
		
		// Data below version 2 has no defender town, so turns is 0 and no town is added.
		if (version >= 2) {
			value.townId = (Octet) Octet.serializer.readValue(stream);
			value.spoilsId = (Octet) Octet.serializer.readValue(stream);
			value.turns = stream.readInt();
		} else {
			value.townId = null;
			value.spoilsId = null;
			value.turns = 0;
		}
		return value;
	}

}
