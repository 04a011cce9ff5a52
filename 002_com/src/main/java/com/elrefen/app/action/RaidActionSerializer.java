/*
 * Serializes RaidAction as a leading value of 1, then the origin, destination and escort ids, then
 * the message string. readBody and writeBody cast and forward to the typed readState and
 * writeState.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class RaidActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeState(OpWriter writer, RaidAction packet) throws IoException {
		writer.writeAltValue(1);
		EntityId.CODEC.write(writer, packet.origin);
		EntityId.CODEC.write(writer, packet.destination);
		EntityId.CODEC.write(writer, packet.escort);
		writer.writeString(packet.message);
	}

	/**
	 * Fields are read in exactly the order writeState writes them after the leading 1. A field
	 * added to one method has to be added at the same position in the other.
	 */
	protected RaidAction readState(OpReader reader, int version) throws IoException {
		RaidAction packet = new RaidAction();
		packet.origin = (EntityId) EntityId.CODEC.read(reader);
		packet.destination = (EntityId) EntityId.CODEC.read(reader);
		packet.escort = (EntityId) EntityId.CODEC.read(reader);
		packet.message = reader.readString();
		return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readState(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeState(writer, (RaidAction) value);
	}

}
