package com.elvovex.lib.gear.game.piece;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.io.DataReader;
import com.elvovex.lib.base.data.io.DataWriter;

final class ColorSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, Color data) {
		// Writes the ordinal as one byte, so reordering the constants changes how stored data
		// decodes.
		writer.writeByte((byte)data.ordinal());
	}

	protected Color read(DataReader reader, int revision) {
		byte code = reader.readByte();
		// A negative byte would pass this check and fail when used as an index; a value at or
		// beyond the count returns null.
		if (code < Color.all().length) {
			return Color.all()[code];
		}
		else {
			return null;
		}
	}
	
	@Override
	protected Object readData(DataReader reader, int revision) {
		return this.read(reader, revision);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) {
		this.write(writer, (Color)data);
	}

}
