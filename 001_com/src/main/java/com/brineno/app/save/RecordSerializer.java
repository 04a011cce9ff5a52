/*
 * Writes the key, name, start, end, locked flag and level in that order, and reads them back in
 * the same order. Reading assigns fields directly, so the once-only check in setKey does not
 * apply.
 */
package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes {@link Record} instances.
 */
final class RecordSerializer
		extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter writer, Object value)
			throws IoException {
		Record data = (Record) value;

		ByteValue.SERIALIZER.write(writer, data.key);
		writer.writeString(data.name);
		writer.writeInt(data.start);
		writer.writeInt(data.end);
		writer.writeBoolean(data.locked);
		writer.writeInt(data.level);
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		Record data;
		data = new Record();
		data.key = (ByteValue) ByteValue.SERIALIZER.read(reader);
		data.name = reader.readString();
		data.start = reader.readInt();
		data.end = reader.readInt();
		data.locked = reader.readBoolean();
		data.level = reader.readInt();

		return data;
	}

}
