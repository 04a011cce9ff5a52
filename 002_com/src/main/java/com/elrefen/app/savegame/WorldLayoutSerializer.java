package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for WorldLayout enumeration.
 * 
 * @see WorldLayout
 */
final class WorldLayoutSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeWorldLayout(DataWriter writer, WorldLayout level) {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeCount(1);
		writer.writeByte((byte)level.ordinal());
	}

	protected WorldLayout readWorldLayout(StructuredReader reader, int version) throws LocalizedException {
		int ord = reader.readByte();
		return WorldLayout.getValues()[ord];
	}

	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readWorldLayout(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object value) {
		writeWorldLayout(writer, (WorldLayout)value);
	}

}
