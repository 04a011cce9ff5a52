package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Codec for DiplomacyMessage; the four ids are written nullable, followed by the note string.
 */
final class DiplomacyMessageSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTyped(DataWriter out, DiplomacyMessage msg) throws IoException {
		// Field order must match readTyped: first key, second key, first player, second player,
		// note.
		Octet.serializer.writeNullable(out, msg.firstKey);
		Octet.serializer.writeNullable(out, msg.secondKey);
		Octet.serializer.writeNullable(out,  msg.firstPlayer);
		Octet.serializer.writeNullable(out,  msg.secondPlayer);
		out.writeString(msg.message);
	}

	protected DiplomacyMessage readTyped(DataReader in, int version) {
		DiplomacyMessage msg = new DiplomacyMessage();
		// Reads in the same order writeTyped wrote; a change on one side alone shifts every field
		// that follows.
		msg.firstKey = (Octet) Octet.serializer.readValue(in);
		msg.secondKey = (Octet) Octet.serializer.readValue(in);
		msg.firstPlayer = (Octet) Octet.serializer.readValue(in);
		msg.secondPlayer = (Octet) Octet.serializer.readValue(in);
		msg.message = in.readString();
		return msg;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readTyped(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object value) throws IoException {
		writeTyped(out, (DiplomacyMessage) value);
	}

}
