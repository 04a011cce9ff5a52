/*
 * Serializes SiegeAction as a leading value of 1, the two coordinate ints strength and tier, the
 * scenario and entity ids, and the message string. readBody and writeBody cast and forward to the
 * typed readState and writeState.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class SiegeActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeState(OpWriter writer, SiegeAction packet) throws IoException {
		writer.writeAltValue(1);
		writer.writeInt(packet.strength);
		writer.writeInt(packet.tier);
		EntityId.CODEC.write(writer, packet.origin);
		EntityId.CODEC.write(writer, packet.destination);
		writer.writeString(packet.message);
	}

	/**
	 * Reads the fields in the order writeState writes them after the leading 1. strength must be
	 * read before tier, or the tile coordinates come back swapped.
	 */
	protected SiegeAction readState(OpReader reader, int version) throws IoException {
		SiegeAction packet = new SiegeAction();
		packet.strength = reader.readInt();
		packet.tier = reader.readInt();
		packet.origin = (EntityId) EntityId.CODEC.read(reader);
		packet.destination = (EntityId) EntityId.CODEC.read(reader);
		packet.message = reader.readString();
		return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readState(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeState(writer, (SiegeAction) value);
	}

}
