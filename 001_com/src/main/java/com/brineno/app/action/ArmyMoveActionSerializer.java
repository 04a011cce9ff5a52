/*
 * Converts an ArmyMoveAction to and from a stream as one ByteValue key, handing the key's encoding
 * to ByteValue.SERIALIZER; readBody and writeBody are the entry points and forward to the typed
 * readAction and writeAction.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class ArmyMoveActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAction(OpWriter write, ArmyMoveAction value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.ref);
	}

	protected ArmyMoveAction readAction(OpReader read, int codecVersion) throws IoException {
		ArmyMoveAction value = new ArmyMoveAction();
		// The key goes into a fresh action made with the package-private constructor, so none of
		// create's checks run when a message is decoded.
		value.ref = (ByteValue)ByteValue.SERIALIZER.read(read);
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (ArmyMoveAction)object);		
	}

}
