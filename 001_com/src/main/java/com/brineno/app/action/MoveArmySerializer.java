/*
 * Writes and reads a MoveArmy as its single piece key through the ByteValue serializer. The
 * untyped writeBody and readBody delegate to the typed write and read.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * The serializer for this class.
 */
final class MoveArmySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, MoveArmy data) throws IoException {
		ByteValue.SERIALIZER.write(out, data.army);
	}

	protected MoveArmy read(OpReader in, int version) throws IoException {
		MoveArmy data = new MoveArmy();
		// The version passed in is not consulted, so the body layout is the one key written by
		// write.
		data.army = (ByteValue) ByteValue.SERIALIZER.read(in);
		return data;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		MoveArmy data = (MoveArmy)object;
		write(out, data);
	}

}
