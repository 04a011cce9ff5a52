/*
 * Saves an EventType as its ordinal, written as one int, and reads it back by position in
 * EventType.values(). readBody and writeBody delegate to readKind and writeKind.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class UnitKindSerializer extends AbstractSerializer {
	
	UnitKindSerializer() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeKind(OpWriter stream, EventType topic) throws IoException {		
		int index = topic.ordinal();
		stream.writeInt(index);
	}
	
	protected EventType readKind(OpReader stream, int version) throws IoException {
		int index = stream.readInt();
		// Indexes past the last constant read as null. Saved values depend on the declaration
		// order of EventType.
		if (index < EventType.values().length) {
			return EventType.values()[index];
		} else {
			return null;
		}
	}
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readKind(stream, version);		
	}

	@Override
	protected void writeBody(OpWriter stream, Object object) throws IoException {
		writeKind(stream, (EventType)object);
	}

}
