/*
 * Stores a SetMorale message as its target key followed by its level written with writeByte2;
 * reading rebuilds a fresh SetMorale in that same order, and the untyped body methods delegate to
 * the typed pair.
 */
package com.brineno.app.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class LocationByteSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter o, SetMorale setMorale) throws IoException {
		ByteValue.SERIALIZER.write(o, setMorale.target);
		o.writeByte2(setMorale.level);
	}

	protected SetMorale read(OpReader i, int ver) throws IoException {
		SetMorale msg = new SetMorale();
		msg.target = (ByteValue)ByteValue.SERIALIZER.read(i);
		// This must follow the target read, matching the write order.
		msg.level = i.readByte2();
		return msg;
	}

	@Override
	protected Object readBody(OpReader i, int ver) throws IoException {
		return read(i, ver);
	}

	@Override
	protected void writeBody(OpWriter o, Object a) throws IoException {
		write(o, (SetMorale)a);
	}
}
