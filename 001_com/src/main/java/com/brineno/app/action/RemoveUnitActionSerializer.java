/*
 * Encodes a RemoveUnitAction as the single key of the snapshot it removes, and decodes that key
 * into a new action.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class RemoveUnitActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter s, RemoveUnitAction remove) throws IoException {
		// write members
		ByteValue.SERIALIZER.write(s, remove.unit);
	}
	
	protected RemoveUnitAction read(OpReader s, int version) throws IoException {
		// read members
		RemoveUnitAction remove = new RemoveUnitAction();
		// Only the key travels, and onApply later looks the snapshot up in the world by it.
		remove.unit = (ByteValue)ByteValue.SERIALIZER.read(s);
		return remove;
	}

	@Override
	protected Object readBody(OpReader s, int version) throws IoException { return read(s, version); }

	/**
	 * writeBody casts its argument, so an object of another type raises ClassCastException.
	 */
	@Override
	protected void writeBody(OpWriter s, Object obj) throws IoException { write(s, (RemoveUnitAction)obj); }

}
