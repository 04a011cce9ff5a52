package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.DataReader;
import com.elvovex.lib.core.data.stream.DataWriter;

final class TypeKindSerializer extends AbstractCodec {
	
	TypeKindSerializer() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Stored by ordinal, so adding or reordering AlertType constants changes how saved data
	 * decodes.
	 */
	protected void writeTypeKind(DataWriter stream, AlertType topic) {		
		int index = topic.ordinal();
		stream.writeInt(index);
	}
	
	protected AlertType readTypeKind(DataReader stream, int version) {
		int index = stream.readInt();
		// A too-large index gives null; a negative index is not checked.
		if (index < AlertType.values().length) {
			return AlertType.values()[index];
		} else {
			return null;
		}
	}
	
	@Override
	protected Object readData(DataReader stream, int version) {
		return readTypeKind(stream, version);		
	}

	@Override
	protected void writeData(DataWriter stream, Object object) {
		writeTypeKind(stream, (AlertType)object);
	}

}
