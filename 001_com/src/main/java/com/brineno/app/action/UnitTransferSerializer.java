package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class UnitTransferSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTyped(DataWriter out, UnitTransfer msg) throws IoException {
		// Field order here must match readTyped exactly: unit, owner, then flag.
		Octet.serializer.writeNullable(out, msg.unit);
		Octet.serializer.writeNullable(out,  msg.owner);
		out.writeBoolean(msg.flag);
	}

	protected UnitTransfer readTyped(DataReader in, int version) {
		UnitTransfer msg = new UnitTransfer();
		// Reads back in the same order writeTyped wrote them; changing either side alone breaks
		// decoding of every UnitTransfer.
		msg.unit = (Octet) Octet.serializer.readValue(in);
		msg.owner = (Octet) Octet.serializer.readValue(in);
		msg.flag = in.readBoolean();
		return msg;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readTyped(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object value) throws IoException {
		writeTyped(out, (UnitTransfer) value);
	}

}
