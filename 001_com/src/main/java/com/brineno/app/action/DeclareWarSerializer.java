package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Codec for DeclareWar: two nullable player ids followed by two ints.
 */
final class DeclareWarSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTyped(DataWriter out, DeclareWar msg) throws IoException {
		// Field order must match readTyped: first player, second player, first value, second
		// value.
		Octet.serializer.writeNullable(out,  msg.firstPlayer);
		Octet.serializer.writeNullable(out,  msg.secondPlayer);
		out.writeInt(msg.firstValue);
		out.writeInt(msg.secondValue);
	}

	protected DeclareWar readTyped(DataReader in, int version) {
		DeclareWar msg = new DeclareWar();
		// Reads in the same order writeTyped wrote; keep both sides in step.
		msg.firstPlayer = (Octet) Octet.serializer.readValue(in);
		msg.secondPlayer = (Octet) Octet.serializer.readValue(in);
		msg.firstValue = in.readInt();
		msg.secondValue = in.readInt();
		return msg;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readTyped(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object value) throws IoException {
		writeTyped(out, (DeclareWar) value);
	}

}
