/*
 * Writes and reads a CombatAction as three ByteValue keys (move, order, destination), each through
 * ByteValue.SERIALIZER; readBody and writeBody only cast and forward to the typed helpers.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class CombatActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The order here must match readAction exactly, because the three keys are read back by
	 * position with no field markers.
	 */
	protected void writeAction(OpWriter write, CombatAction value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.move);
		ByteValue.SERIALIZER.write(write, value.order);
		ByteValue.SERIALIZER.write(write, value.destination);
	}

	/**
	 * codecVersion is accepted but not consulted, so every version decodes the same three keys.
	 */
	protected CombatAction readAction(OpReader read, int codecVersion) throws IoException {
		CombatAction value = new CombatAction();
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
		writeAction(write, (CombatAction)object);
	}

}
