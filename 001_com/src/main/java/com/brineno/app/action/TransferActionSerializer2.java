/*
 * Serializes a TransferAction2 as the player key through ByteValue.SERIALIZER followed by the
 * Nation through Nation.SERIALIZER, reading them back in that order; readBody and writeBody cast
 * and forward.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Nation;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class TransferActionSerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAction(OpWriter write, TransferAction2 value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.ref);
		// The Nation is written whole rather than as a key, so its layout is set by
		// Nation.SERIALIZER.
		Nation.SERIALIZER.write(write, value.region);
	}

	protected TransferAction2 readAction(OpReader read, int codecVersion) throws IoException {
		TransferAction2 value = new TransferAction2();
		value.ref = (ByteValue)ByteValue.SERIALIZER.read(read);
		// The cast assumes Nation.SERIALIZER.read returns a Nation; any other type throws
		// ClassCastException.
		value.region = (Nation)Nation.SERIALIZER.read(read);
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (TransferAction2)object);
	}

}
