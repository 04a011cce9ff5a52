package com.brineno.app.save;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.boot.error.IoException;

/**
 * Pair codec for {@link Snapshot}.
 */
final class SnapshotSerializer
		extends AbstractPairCodec<World, Snapshot> {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected void write(DataWriter writer, World owner, Snapshot data)
			throws IoException {

		// Field order must match read exactly, since the stream carries no field names.
		writer.writeBoolean(data.active);
		writer.writeBoolean(data.ready);
		// The generator and the zero after it are written twice; read consumes both pairs and
		// drops them, so this block fixes the layout.
		IdGenerator.serializer.writeNullable(writer, Snapshot.codec);
		writer.writeInt(0);
		IdGenerator.serializer.writeNullable(writer, Snapshot.codec);
		writer.writeInt(0);
	}

	@Override
	protected Snapshot read(DataReader reader, World owner, int version) {
		Snapshot data;
		data = new Snapshot();
		data.active = reader.readBoolean();
		data.ready = reader.readBoolean();
		// Values are read only to advance past them; the snapshot keeps just the two flags.
		IdGenerator.serializer.readValue(reader);
		reader.readInt();
		IdGenerator.serializer.readValue(reader);
		reader.readInt();

		return data;
	}

}
