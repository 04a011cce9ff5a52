/*
 * Stores a DeclareWar as two player keys followed by two ints, with write and read in the same
 * order. Changing one method without the other would shift every field after the change. The
 * untyped readBody and writeBody cast to and from DeclareWar.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class DeclareWarSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTyped(OpWriter out, DeclareWar msg) throws IoException {
		ByteValue.SERIALIZER.write(out,  msg.firstPlayer);
		ByteValue.SERIALIZER.write(out,  msg.secondPlayer);
		out.writeInt(msg.firstValue);
		out.writeInt(msg.secondValue);
	}

	/**
	 * The version is ignored, so all stored data is read with this one layout.
	 */
	protected DeclareWar readTyped(OpReader in, int version) throws IoException {
		DeclareWar msg = new DeclareWar();
		msg.firstPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.secondPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.firstValue = in.readInt();
		msg.secondValue = in.readInt();
		return msg;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTyped(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeTyped(out, (DeclareWar) value);
	}

}
