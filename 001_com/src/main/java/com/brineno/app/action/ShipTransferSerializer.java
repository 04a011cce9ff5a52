package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class ShipTransferSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTyped(DataWriter out, ShipTransfer msg) throws IoException {
		// Field order must match readTyped: unit, owner, then flag.
		Octet.serializer.writeNullable(out, msg.unit);
		Octet.serializer.writeNullable(out,  msg.owner);
		out.writeBoolean(msg.flag);
	}

	protected ShipTransfer readTyped(DataReader in, int version) {
		ShipTransfer msg = new ShipTransfer();
		// Reads in the same order writeTyped wrote; keep both sides in step.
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
		writeTyped(out, (ShipTransfer) value);
	}

}
