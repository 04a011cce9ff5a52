package com.brineno.app.action;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.util.stream.Input;
import com.elvovex.lib.base.util.stream.Output;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for Disband, with bit width 1; the stream holds only the army key, and the version is
 * ignored on read.
 */
final class DisbandSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output o, Disband msg) throws IoException {
		Octet.serializer.encode(o, msg.army);
	}

	protected Disband read(Input i, int ver) {
		Disband msg = new Disband();
		msg.army = (Octet)Octet.serializer.decode(i);
		return msg;
	}

	@Override
	protected Object readData(Input i, int ver) {
		return read(i, ver);
	}

	@Override
	protected void writeData(Output o, Object a) throws IoException {
		write(o, (Disband)a);
	}
}
