/*
 * Stores a CeaseFire as two player keys followed by the first and second int values. writeTyped
 * and readTyped must keep the same field order, or the fields will be read into the wrong places.
 * readBody and writeBody are the untyped entry points and cast to and from CeaseFire.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class CeaseFireSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTyped(OpWriter out, CeaseFire msg) throws IoException {
		ByteValue.SERIALIZER.write(out,  msg.firstPlayer);
		ByteValue.SERIALIZER.write(out,  msg.secondPlayer);
		out.writeInt(msg.firstValue);
		out.writeInt(msg.secondValue);
	}

	protected CeaseFire readTyped(OpReader in, int version) throws IoException {
		CeaseFire msg = new CeaseFire();
		// The value returned by the shared ByteValue reader is cast here, so each field must have
		// been written with ByteValue.SERIALIZER.
		msg.firstPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.secondPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.firstValue = in.readInt();
		msg.secondValue = in.readInt();
		return msg;
	}

	/**
	 * The version argument is passed down, but readTyped does not use it, so every version is read
	 * with this one layout.
	 */
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTyped(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeTyped(out, (CeaseFire) value);
	}

}
