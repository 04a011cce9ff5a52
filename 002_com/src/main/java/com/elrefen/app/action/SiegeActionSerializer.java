package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class SiegeActionSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeState(OpWriter writer, SiegeAction packet) {
		writer.writeCount(1);
		writer.writeSmallInt(packet.strength);
		writer.writeSmallInt(packet.tier);
		EntityId.CODEC.write(writer, packet.origin);
		EntityId.CODEC.write(writer, packet.destination);
		writer.writeString(packet.message);
	}

	protected SiegeAction readState(OpReader reader, int version) throws LocalizedException {
		SiegeAction packet = new SiegeAction();
		packet.strength = reader.readInt();
		packet.tier = reader.readInt();
		packet.origin = (EntityId) EntityId.CODEC.read(reader);
		packet.destination = (EntityId) EntityId.CODEC.read(reader);
		packet.message = reader.readString();
		return packet;
	}

	@Override
	protected Object readValue(OpReader reader, int version) throws LocalizedException {
		return readState(reader, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object value) {
		writeState(writer, (SiegeAction) value);
	}

}
