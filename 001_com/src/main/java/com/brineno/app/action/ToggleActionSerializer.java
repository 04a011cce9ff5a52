/*
 * Encodes a ToggleAction as the player key through ByteValue.SERIALIZER followed by the enabled
 * flag as a boolean, and decodes them in the same order.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class ToggleActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAction(OpWriter write, ToggleAction value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.ref);
		// The flag goes after the key, and readAction reads them in that sequence.
		write.writeBoolean(value.enabled);
	}

	protected ToggleAction readAction(OpReader read, int codecVersion) throws IoException {
		// Uses the package-private constructor, so decoded messages skip create's negotiation
		// checks.
		ToggleAction value = new ToggleAction();
		value.ref = (ByteValue)ByteValue.SERIALIZER.read(read);
		value.enabled = read.readBoolean();
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (ToggleAction)object);
	}

}
