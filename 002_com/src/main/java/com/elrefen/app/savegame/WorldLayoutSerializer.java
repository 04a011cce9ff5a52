package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for WorldLayout enumeration.
 * 
 * @see WorldLayout
 */
final class WorldLayoutSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeWorldLayout(OpWriter writer, WorldLayout level) {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeCount(1);
		writer.writeByte((byte)level.ordinal());
	}

	protected WorldLayout readWorldLayout(OpReader reader, int version) throws LocalizedException {
		int ord = reader.readByte();
		return WorldLayout.getValues()[ord];
	}

	@Override
	protected Object readValue(OpReader reader, int version) throws LocalizedException {
		return readWorldLayout(reader, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object value) {
		writeWorldLayout(writer, (WorldLayout)value);
	}

}
