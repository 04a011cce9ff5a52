package com.brineno.app.action;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.util.stream.Input;
import com.elvovex.lib.base.util.stream.Output;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for MoraleShift: the army key, then the amount as a full int because it can be negative.
 * The version is ignored.
 */
final class MoraleShiftSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output o, MoraleShift msg) throws IoException {
		Octet.serializer.encode(o, msg.army);

		o.writeInt(msg.amount);
	}

	protected MoraleShift read(Input i, int ver) {
		MoraleShift msg = new MoraleShift();
		msg.army = (Octet)Octet.serializer.decode(i);

		msg.amount = i.readInt();
		
		return msg;
	}

	@Override
	protected Object readData(Input i, int ver) {
		return read(i, ver);
	}

	@Override
	protected void writeData(Output o, Object a) throws IoException {
		write(o, (MoraleShift)a);
	}
}
