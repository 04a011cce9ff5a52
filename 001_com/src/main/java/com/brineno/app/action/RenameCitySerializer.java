/*
 * Streams a RenameCity message as its piece key followed by the new city name written as a string.
 * writeBody and readBody cast and delegate to the typed write and read.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * The serializer for this class.
 */
final class RenameCitySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, RenameCity data) throws IoException {
		ByteValue.SERIALIZER.write(out, data.army);
		out.writeString(data.cityName);
	}

	protected RenameCity read(OpReader in, int version) throws IoException {
		RenameCity data = new RenameCity();
		data.army = (ByteValue) ByteValue.SERIALIZER.read(in);
		// No length check is made here. RenameCity.apply ignores a null name and any name longer
		// than 24 characters, so such a value read from the stream changes nothing.
		data.cityName = in.readString();
		return data;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		RenameCity data = (RenameCity)object;
		write(out, data);
	}

}
