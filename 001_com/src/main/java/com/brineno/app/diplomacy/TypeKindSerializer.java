/*
 * Saves an AlertType as its enum ordinal, written as one int, and reads it back by position in
 * AlertType.values(). readBody and writeBody only route to these helpers.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TypeKindSerializer extends AbstractSerializer {
	
	TypeKindSerializer() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTypeKind(OpWriter stream, AlertType topic) throws IoException {		
		int index = topic.ordinal();
		stream.writeInt(index);
	}
	
	protected AlertType readTypeKind(OpReader stream, int version) throws IoException {
		int index = stream.readInt();
		// An index at or beyond the constant count reads as null. Stored numbers depend on the
		// declaration order of AlertType's constants.
		if (index < AlertType.values().length) {
			return AlertType.values()[index];
		} else {
			return null;
		}
	}
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readTypeKind(stream, version);		
	}

	@Override
	protected void writeBody(OpWriter stream, Object object) throws IoException {
		writeTypeKind(stream, (AlertType)object);
	}

}
