package com.brineno.app.action;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.util.stream.Input;
import com.elvovex.lib.base.util.stream.Output;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for SetMorale: the target key, then the level as one byte, so the level has to fit in a
 * byte. The version is ignored.
 */
final class LocationByteSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output o, SetMorale setMorale) throws IoException {
		Octet.serializer.encode(o, setMorale.target);
		o.writeByte(setMorale.level);
	}

	protected SetMorale read(Input i, int ver) {
		SetMorale msg = new SetMorale();
		msg.target = (Octet)Octet.serializer.decode(i);
		msg.level = i.readByte();
		return msg;
	}

	@Override
	protected Object readData(Input i, int ver) {
		return read(i, ver);
	}

	@Override
	protected void writeData(Output o, Object a) throws IoException {
		write(o, (SetMorale)a);
	}
}
