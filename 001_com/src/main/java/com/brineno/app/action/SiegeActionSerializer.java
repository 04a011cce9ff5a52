/*
 * Reads and writes a SiegeAction as three consecutive ByteValue keys, the move snapshot, the
 * attacking order and the destination, all through ByteValue.SERIALIZER; readBody and writeBody
 * cast and forward.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class SiegeActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * This write order must match readAction, which restores the fields by position.
	 */
	protected void writeAction(OpWriter write, SiegeAction value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.move);
		ByteValue.SERIALIZER.write(write, value.order);
		ByteValue.SERIALIZER.write(write, value.destination);
	}

	/**
	 * A fresh action from the package-private constructor is filled in directly, bypassing the
	 * checks in SiegeAction.create.
	 */
	protected SiegeAction readAction(OpReader read, int codecVersion) throws IoException {
		SiegeAction value = new SiegeAction();
		value.move = (ByteValue)ByteValue.SERIALIZER.read(read);
		value.order = (ByteValue)ByteValue.SERIALIZER.read(read);
		value.destination = (ByteValue)ByteValue.SERIALIZER.read(read);
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (SiegeAction)object);
	}

}
