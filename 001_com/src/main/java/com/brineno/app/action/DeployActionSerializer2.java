/*
 * Encodes a DeployAction2 as two ByteValue keys, the structure reference and then the owner, and
 * rebuilds it in that same order; readBody and writeBody only cast and forward.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class DeployActionSerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * ref is written before owner, and readAction depends on that order.
	 */
	protected void writeAction(OpWriter write, DeployAction2 value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.ref);
		ByteValue.SERIALIZER.write(write, value.owner);
	}

	protected DeployAction2 readAction(OpReader read, int codecVersion) throws IoException {
		DeployAction2 value = new DeployAction2();
		// Decoding skips create, so the decoded keys are not checked against any world here.
		value.ref = (ByteValue)ByteValue.SERIALIZER.read(read);
		value.owner = (ByteValue)ByteValue.SERIALIZER.read(read);
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (DeployAction2)object);
	}

}
