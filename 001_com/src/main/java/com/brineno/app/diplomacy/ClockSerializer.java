package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.core.graphics.Picture;

/**
 * Writes one nullable picture and nothing else, so a null timer round-trips as null.
 */
final class ClockSerializer extends AbstractCodec {

	@Override
	protected int getBits() {	
		return 1;
	}
	
	protected void writeClock(CodecWriter writer, Clock clock) throws IoException {
		Picture.serializer.writeNullable(writer, clock.timer);
	}
	
	protected Clock readClock(CodecReader reader, int bits) {
		Clock clock = new Clock();
		clock.timer = (Picture)Picture.serializer.readValue(reader);
		return clock;
	}

	@Override
	protected Object readData(CodecReader reader, int bits) {
		return this.readClock(reader, bits);
	}

	@Override
	protected void writeData(CodecWriter writer, Object data) throws IoException {
		this.writeClock(writer, (Clock)data);
	}

}
