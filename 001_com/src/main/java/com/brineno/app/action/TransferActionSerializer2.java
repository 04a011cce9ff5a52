package com.brineno.app.action;

import com.brineno.app.diplomacy.Nation;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for TransferAction2: a player key followed by the nation object.
 */
final class TransferActionSerializer2 extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeAction(CodecOutput write, TransferAction2 value) throws IoException {
		Octet.serializer.writeNullable(write, value.ref);
		// The nation is written in full with its own serializer, not as a key.
		Nation.SERIALIZER.writeNullable(write, value.region);
	}

	/**
	 * codecVersion is ignored; the fields are read in the order they were written.
	 */
	protected TransferAction2 readAction(CodecInput read, int codecVersion) {
		TransferAction2 value = new TransferAction2();
		value.ref = (Octet)Octet.serializer.readValue(read);
		value.region = (Nation)Nation.SERIALIZER.readValue(read);
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (TransferAction2)object);
	}

}
