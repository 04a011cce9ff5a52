package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for DeployAction2: a structure key followed by an owner key.
 */
final class DeployActionSerializer2 extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeAction(CodecOutput write, DeployAction2 value) throws IoException {
		// The structure key is written before the owner key; readAction assumes that order.
		Octet.serializer.writeNullable(write, value.ref);
		Octet.serializer.writeNullable(write, value.owner);
	}

	/**
	 * codecVersion is ignored; both keys are read the same way in every version.
	 */
	protected DeployAction2 readAction(CodecInput read, int codecVersion) {
		DeployAction2 value = new DeployAction2();
		value.ref = (Octet)Octet.serializer.readValue(read);
		value.owner = (Octet)Octet.serializer.readValue(read);
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (DeployAction2)object);
	}

}
