/*
 * Codec that stores an AwardType as one byte holding its ordinal and maps the byte back through
 * the cached values array.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class AwardTypeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, AwardType type) {
		writer.writeByte((byte) type.ordinal());
	}

	protected AwardType read(DataReader reader, int version) {
		// A byte beyond the last ordinal, 3 for HONOR, makes this index throw.
		return AwardType.getValues()[reader.readByte()];
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object bean) {
		write(writer, (AwardType) bean);
	}
	
}
