package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;

final class StanceSerializer extends AbstractCodec {

	@Override
	protected int getBits() {	
		return 1;
	}
	
	protected void writeStance(CodecWriter writer, Stance stance) {
		// One signed byte, so this format only holds up to 128 constants.
		writer.writeByte((byte)stance.ordinal());
	}
	
	protected Stance readStance(CodecReader reader, int bits) {
		int ordinal = reader.readByte();
		Stance[] all = Stance.getAll();
		// Out-of-range bytes, including negative ones, throw instead of indexing past the table.
		if (ordinal < 0 || ordinal >= all.length) {
			throw new BootException2("Invalid stance: " + ordinal);
		}
		return all[ordinal];
	}

	@Override
	protected Object readData(CodecReader reader, int bits) {
		return this.readStance(reader, bits);
	}

	@Override
	protected void writeData(CodecWriter writer, Object data) {
		this.writeStance(writer, (Stance)data);
	}

}
