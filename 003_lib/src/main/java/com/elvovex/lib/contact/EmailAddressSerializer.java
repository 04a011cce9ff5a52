/*
 * Stores an email address as its single address string and reads it back into an instance made
 * with the package-private constructor.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for EmailAddress.
 * 
 * @see EmailAddress
 */
class EmailAddressSerializer extends AbstractSerializer {

	protected void write(OpWriter writer, EmailAddress email) {
		writer.writeString(email.address);
	}

	protected EmailAddress read(OpReader reader, int objectVersion) throws IoException {
		EmailAddress email = new EmailAddress();
		// Assigned directly instead of through setAddress, so on load the string is neither
		// checked for an @ nor trimmed.
		email.address = reader.readString();
		return email;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (EmailAddress)object);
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
