/*
 * Writes an AccountContact settings record as username, contact, a version int and a null limits
 * slot, then the flag bits, another version int and null limits slot, and finally the typed
 * properties. read consumes the same sequence and discards each version int and limits value, so
 * the two methods must keep the same order.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.locale.geo.limits.Limits;
import com.elvovex.lib.contact.Contact;

final class AccountSettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Returns 8000 for every record regardless of its content; sizeOf forwards to this.
	 */
	protected int estimateSize(AccountContact toSize) {
		return 8000;
	}
	
	protected void write(OpWriter writer, AccountContact settings) throws IoException {
		GearConfig.SERIALIZER.write(writer, settings.username);
		Contact.SERIALIZER.write(writer, settings.contact);
		
		// version marker followed by an unused limits slot
		writer.writeInt(1);
		Limits.serializer.write(writer, null);
		
		BitVector.codec.write(writer, settings.flags);
		
		// version marker followed by an unused limits slot
		writer.writeInt(1);
		Limits.serializer.write(writer, null);
		TypedProperties.CONVERTER.write(writer, settings.data);
	}
	
	protected AccountContact read(OpReader reader, int dataBits) throws IoException {
		// The username is read first because it is the constructor argument; contact, flags and
		// data are assigned afterwards, in stream order.
		AccountContact settings = new AccountContact((GearConfig)GearConfig.SERIALIZER.read(reader));
		settings.contact = (Contact)Contact.SERIALIZER.read(reader);
		
		reader.readInt(); // skip version
		Limits.serializer.read(reader); // skip unused limits slot
		settings.flags = (BitVector)BitVector.codec.read(reader);

		reader.readInt(); // skip version
		Limits.serializer.read(reader); // skip unused limits slot
		settings.data = (TypedProperties)TypedProperties.CONVERTER.read(reader);
		
		return settings;
	}

	@Override
	protected Object readBody(OpReader reader, int dataBits) throws IoException {
		return read(reader, dataBits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (AccountContact)data);
	}
	
	@Override
	protected int sizeOf(Object data) {
		return estimateSize((AccountContact)data);
	}

}
