/*
 * Streams a clip as its picture, its mask tune, an int offset and an alpha value, reading them
 * back in the same order.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ToonDataSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}
		
	/**
	 * The field order here must match readData exactly, since neither side writes field names or
	 * lengths.
	 */
	protected void writeData(OpWriter output, Clip data) throws IoException {
		Picture2.serializer.write(output, data.pict);
		Tune.serializer.write(output, data.mask);
		output.writeInt(data.offset);
		output.writeByte2(data.alpha);
	}
	
	/**
	 * Builds the clip field by field; version is accepted but not consulted.
	 */
	protected Clip readData(OpReader input, int version) throws IoException {
		Clip data = new Clip();
		data.pict = (Picture2) Picture2.serializer.read(input);
		data.mask = (Tune) Tune.serializer.read(input);
		data.offset = input.readInt();
		data.alpha = input.readByte2();
		return data;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readData(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		writeData(output, (Clip) value);
	}
	
}
