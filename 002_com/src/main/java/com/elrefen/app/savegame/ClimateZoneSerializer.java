package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for ClimateZone enumeration.
 * 
 * @see ClimateZone
 */
final class ClimateZoneSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeClimateZone(DataWriter writer, ClimateZone level) {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeCount(1);
		writer.writeByte((byte)level.ordinal());
	}

	protected ClimateZone readClimateZone(StructuredReader reader, int version) throws LocalizedException {
		int ord = reader.readByte();
		return ClimateZone.getValues()[ord];
	}

	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readClimateZone(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object value) {
		writeClimateZone(writer, (ClimateZone)value);
	}

}
