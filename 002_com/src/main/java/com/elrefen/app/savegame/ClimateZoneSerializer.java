/*
 * Converts a ClimateZone to and from a stream. It writes a version marker followed by the zone's
 * ordinal, and on reading it maps the ordinal back through ClimateZone.getValues.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.boot.exception.IoException;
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
	protected int getTag() {
		return 1;
	}

	protected void writeClimateZone(OpWriter writer, ClimateZone level) throws IoException {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeAltValue(1);
		// The ordinal is narrowed to a byte, so the stored number only means something while the
		// order of the enum constants stays the same.
		writer.writeByte2((byte)level.ordinal());
	}

	protected ClimateZone readClimateZone(OpReader reader, int version) throws IoException {
		int ord = reader.readByte2();
		// The version argument is not consulted, and a stored number outside the array throws
		// ArrayIndexOutOfBoundsException.
		return ClimateZone.getValues()[ord];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readClimateZone(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeClimateZone(writer, (ClimateZone)value);
	}

}
