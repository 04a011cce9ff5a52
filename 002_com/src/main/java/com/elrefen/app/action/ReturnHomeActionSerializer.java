package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.type.id.EntityId;

final class ReturnHomeActionSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeState(OpWriter writer, ReturnHomeAction packet) {
		writer.writeCount(1);
		EntityId.CODEC.write(writer, packet.target);
	}

	protected ReturnHomeAction readState(OpReader reader, int version) throws LocalizedException {
		ReturnHomeAction packet = new ReturnHomeAction();
		packet.target = (EntityId) EntityId.CODEC.read(reader);
		return packet;
	}

	@Override
	protected Object readValue(OpReader reader, int version) throws LocalizedException {
		return readState(reader, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object value) {
		writeState(writer, (ReturnHomeAction) value);
	}

}
