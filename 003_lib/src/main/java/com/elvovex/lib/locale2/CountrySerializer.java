package com.elvovex.lib.locale2;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes a country by its code. */
class CountrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// The version is 1; the format is a single string holding the country code.
		return 1;
	}

	protected void writeCountry(OpWriter out, Country object) {
		// Only the lowercase code is written, so the enum can be reordered or extended without
		// breaking stored data.
		out.writeString(object.getCode());
	}

	protected Country readCountry(OpReader in, int ver) throws IoException {
		// A code that forCode does not recognise is read back as null rather than throwing.
		return Country.forCode(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int ver2) throws IoException {
		return readCountry(in, ver2);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) {
		writeCountry(out, (Country)object);
	}
	
}
