package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.DataReader;
import com.elvovex.lib.core.data.stream.DataWriter;

final class UnitKindSerializer extends AbstractCodec {
	
	UnitKindSerializer() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes the enum ordinal, so reordering EventType changes the meaning of stored data.
	 */
	protected void writeKind(DataWriter stream, EventType topic) {		
		int index = topic.ordinal();
		stream.writeInt(index);
	}
	
	protected EventType readKind(DataReader stream, int version) {
		int index = stream.readInt();
		// An out-of-range index reads as null instead of throwing; negative indices are not
		// checked.
		if (index < EventType.values().length) {
			return EventType.values()[index];
		} else {
			return null;
		}
	}
	
	@Override
	protected Object readData(DataReader stream, int version) {
		return readKind(stream, version);		
	}

	@Override
	protected void writeData(DataWriter stream, Object object) {
		writeKind(stream, (EventType)object);
	}

}
