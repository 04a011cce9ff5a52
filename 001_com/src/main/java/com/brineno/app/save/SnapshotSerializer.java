/*
 * Writes a Snapshot as its two flags, followed twice by the shared id generator and a zero int.
 * Reading consumes that same sequence but keeps only the flags.
 */
package com.brineno.app.save;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Pair codec for {@link Snapshot}.
 */
final class SnapshotSerializer
		extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeValue(OpWriter writer, Object owner, Object value)
			throws IoException {
		Snapshot data = (Snapshot) value;

		writer.writeBoolean(data.active);
		writer.writeBoolean(data.ready);
		IdGenerator.serializer.write(writer, Snapshot.codec);
		writer.writeInt(0);
		IdGenerator.serializer.write(writer, Snapshot.codec);
		writer.writeInt(0);
	}

	@Override
	protected Object readValue(OpReader reader, Object owner, int version) throws IoException {
		Snapshot data;
		data = new Snapshot();
		data.active = reader.readBoolean();
		data.ready = reader.readBoolean();
		// The generator and int values are read and discarded. They must still be consumed so the
		// stream stays aligned for whatever follows.
		IdGenerator.serializer.read(reader);
		reader.readInt();
		IdGenerator.serializer.read(reader);
		reader.readInt();

		return data;
	}

}
