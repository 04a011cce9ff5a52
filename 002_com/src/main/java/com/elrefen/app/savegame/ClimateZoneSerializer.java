package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for ClimateZone enumeration.
 * 
 * @see ClimateZone
 */
final class ClimateZoneSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeClimateZone(OpWriter writer, ClimateZone level) {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeCount(1);
		writer.writeByte((byte)level.ordinal());
	}

	protected ClimateZone readClimateZone(OpReader reader, int version) throws LocalizedException {
		int ord = reader.readByte();
		return ClimateZone.getValues()[ord];
	}

	@Override
	protected Object readValue(OpReader reader, int version) throws LocalizedException {
		return readClimateZone(reader, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object value) {
		writeClimateZone(writer, (ClimateZone)value);
	}

}
