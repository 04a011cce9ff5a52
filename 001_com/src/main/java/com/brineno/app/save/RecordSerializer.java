package com.brineno.app.save;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializes {@link Record} instances.
 */
final class RecordSerializer
		extends AbstractCodec<Record> {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected void write(DataWriter writer, Record data)
			throws IoException {

		// Key is written nullable and read back as is, so a record without a key survives a round
		// trip.
		Octet.serializer.writeNullable(writer, data.key);
		writer.writeString(data.name);
		writer.writeInt(data.start);
		writer.writeInt(data.end);
		writer.writeBoolean(data.locked);
		writer.writeInt(data.level);
	}

	@Override
	protected Record read(DataReader reader, int version) {
		Record data;
		data = new Record();
		// Assigns the field directly, skipping setKey and its set-once check.
		data.key = (Octet) Octet.serializer.readValue(reader);
		// Order must mirror write: key, name, start, end, locked, level.
		data.name = reader.readString();
		data.start = reader.readInt();
		data.end = reader.readInt();
		data.locked = reader.readBoolean();
		data.level = reader.readInt();

		return data;
	}

}
