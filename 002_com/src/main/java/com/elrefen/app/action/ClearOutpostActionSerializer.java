/*
 * Encodes and decodes ClearOutpostAction for the codec framework. writeValue and readValue cast
 * and forward to the typed writeState and readState, which handle the single target id.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.io.type.id.EntityId;

final class ClearOutpostActionSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeState(DataWriter writer, ClearOutpostAction packet) {
		// A count of 1 is written before the id, and readState starts directly at the target id,
		// so any change to the layout has to be made in both methods.
		writer.writeCount(1);
		EntityId.CODEC.write(writer, packet.target);
	}

	protected ClearOutpostAction readState(StructuredReader reader, int version) throws LocalizedException {
		ClearOutpostAction packet = new ClearOutpostAction();
		packet.target = (EntityId) EntityId.CODEC.read(reader);
		return packet;
	}

	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readState(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object value) {
		writeState(writer, (ClearOutpostAction) value);
	}

}
