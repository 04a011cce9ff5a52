/*
 * Encodes a morale shift as its army key followed by its amount as an int, and decodes in the same
 * order into a new message; the body methods route untyped objects to these typed methods.
 */
package com.brineno.app.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class MoraleShiftSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter o, MoraleShift msg) throws IoException {
		ByteValue.SERIALIZER.write(o, msg.army);

		o.writeInt(msg.amount);
	}

	protected MoraleShift read(OpReader i, int ver) throws IoException {
		MoraleShift msg = new MoraleShift();
		msg.army = (ByteValue)ByteValue.SERIALIZER.read(i);

		// Read as a full int because create can produce negative amounts, as when a shift is
		// clamped to 0 - morale.
		msg.amount = i.readInt();
		
		return msg;
	}

	@Override
	protected Object readBody(OpReader i, int ver) throws IoException {
		return read(i, ver);
	}

	@Override
	protected void writeBody(OpWriter o, Object a) throws IoException {
		write(o, (MoraleShift)a);
	}
}
