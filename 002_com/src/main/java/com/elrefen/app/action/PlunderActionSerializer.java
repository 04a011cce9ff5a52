/*
 * Serializes PlunderAction as a leading value of 1, then the target id, then the upgrade id.
 * readBody and writeBody cast and forward to the typed readState and writeState.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class PlunderActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeState(OpWriter writer, PlunderAction packet) throws IoException {
		writer.writeAltValue(1);
		EntityId.CODEC.write(writer, packet.target);
		EntityId.CODEC.write(writer, packet.army);
	}

	/**
	 * Reads the two ids in the same order writeState writes them after the leading 1. Reordering
	 * either method without the other would swap the target and the upgrade.
	 */
	protected PlunderAction readState(OpReader reader, int version) throws IoException {
		PlunderAction packet = new PlunderAction();
		packet.target = (EntityId) EntityId.CODEC.read(reader);
		packet.army = (EntityId) EntityId.CODEC.read(reader);
		return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readState(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeState(writer, (PlunderAction) value);
	}

}
