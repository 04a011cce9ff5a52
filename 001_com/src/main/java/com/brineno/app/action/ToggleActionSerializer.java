package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for ToggleAction: a player key, then one boolean.
 */
final class ToggleActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeAction(CodecOutput write, ToggleAction value) throws IoException {
		Octet.serializer.writeNullable(write, value.ref);
		// The boolean comes after the key, and readAction must read them in that same order.
		write.writeBoolean(value.enabled);
	}

	/**
	 * codecVersion is ignored; the wire layout is the same in every version.
	 */
	protected ToggleAction readAction(CodecInput read, int codecVersion) {
		ToggleAction value = new ToggleAction();
		value.ref = (Octet)Octet.serializer.readValue(read);
		value.enabled = read.readBoolean();
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (ToggleAction)object);
	}

}
