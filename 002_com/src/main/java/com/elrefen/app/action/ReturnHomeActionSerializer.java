/*
 * Serializes ReturnHomeAction as a leading value of 1 followed by the target unit id. readBody and
 * writeBody cast and forward to the typed readState and writeState.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class ReturnHomeActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeState(OpWriter writer, ReturnHomeAction packet) throws IoException {
		writer.writeAltValue(1);
		EntityId.CODEC.write(writer, packet.target);
	}

	/**
	 * Reads only the target id, matching the single field that writeState writes after the leading
	 * 1.
	 */
	protected ReturnHomeAction readState(OpReader reader, int version) throws IoException {
		ReturnHomeAction packet = new ReturnHomeAction();
		packet.target = (EntityId) EntityId.CODEC.read(reader);
		return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readState(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeState(writer, (ReturnHomeAction) value);
	}

}
