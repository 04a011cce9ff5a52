/*
 * Writes a phone number as its number string followed by the main and mobile flags, and reads the
 * three values back in that order.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for PhoneNumber.
 * 
 * @see PhoneNumber
 */
class PhoneNumberSerializer extends AbstractSerializer {
	
	protected void write(OpWriter writer, PhoneNumber phone) {
		writer.writeString(phone.number);
		writer.writeBoolean(phone.main);
		writer.writeBoolean(phone.mobile);
	}

	protected PhoneNumber read(OpReader reader, int objectVersion) throws IoException {
		PhoneNumber phone = new PhoneNumber();
		// Set directly, so the filtering and country-prefix checks in setNumber do not run on
		// load.
		phone.number = reader.readString();
		// Nothing in the stream labels the two booleans, so main must be read before mobile, as
		// written.
		phone.main = reader.readBoolean();
		phone.mobile = reader.readBoolean();
		return phone;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (PhoneNumber)object);
	}

	@Override
	protected Object readBody(OpReader reader, int objectVersion) throws IoException {
		return read(reader, objectVersion);
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
}
