package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for ArmyMoveAction; only the snapshot key goes on the wire.
 */
final class ArmyMoveActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeAction(CodecOutput write, ArmyMoveAction value) throws IoException {
		// Written with writeNullable but read with readValue, so the read side must match how the
		// nullable form is encoded.
		Octet.serializer.writeNullable(write, value.ref);
	}

	/**
	 * codecVersion is ignored, so every version reads the same single field.
	 */
	protected ArmyMoveAction readAction(CodecInput read, int codecVersion) {
		ArmyMoveAction value = new ArmyMoveAction();
		value.ref = (Octet)Octet.serializer.readValue(read);
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (ArmyMoveAction)object);		
	}

}
