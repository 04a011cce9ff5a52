package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for CombatAction; field order is move, order, destination.
 */
final class CombatActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Reads must follow this same order, because each field is written as a bare nullable key with
	 * no tag.
	 */
	protected void writeAction(CodecOutput write, CombatAction value) throws IoException {
		Octet.serializer.writeNullable(write, value.move);
		Octet.serializer.writeNullable(write, value.order);
		Octet.serializer.writeNullable(write, value.destination);
	}

	/**
	 * codecVersion is ignored; all three keys are read one after another, the same way every time.
	 */
	protected CombatAction readAction(CodecInput read, int codecVersion) {
		CombatAction value = new CombatAction();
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
		writeAction(write, (CombatAction)object);
	}

}
