package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for SiegeAction; field order is move, order, destination.
 */
final class SiegeActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The read side depends on this exact order, because fields carry no tags.
	 */
	protected void writeAction(CodecOutput write, SiegeAction value) throws IoException {
		Octet.serializer.writeNullable(write, value.move);
		Octet.serializer.writeNullable(write, value.order);
		Octet.serializer.writeNullable(write, value.destination);
	}

	/**
	 * codecVersion is ignored; three keys are read in the order they were written.
	 */
	protected SiegeAction readAction(CodecInput read, int codecVersion) {
		SiegeAction value = new SiegeAction();
		value.move = (Octet)Octet.serializer.readValue(read);
		value.order = (Octet)Octet.serializer.readValue(read);
		value.destination = (Octet)Octet.serializer.readValue(read);
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (SiegeAction)object);
	}

}
