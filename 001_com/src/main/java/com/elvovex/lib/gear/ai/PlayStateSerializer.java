package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.Reader;
import com.elvovex.lib.core.data.stream.Writer;

final class PlayStateSerializer extends AbstractCodec {
	
	PlayStateSerializer() {
		super();
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeState(Writer writer, PlayState state) {
		writer.writeByte((byte)state.ordinal());
	}
	
	protected PlayState readState(Reader reader, int bits) {
		return PlayState.getConstants()[reader.readByte()];
	}

	@Override
	protected Object readData(Reader reader, int bits) {
		return readState(reader, bits);
	}

	@Override
	protected void writeData(Writer writer, Object object) {
		writeState(writer, (PlayState)object);
	}

}
