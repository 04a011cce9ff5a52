/*
 * Stores an address as seven strings in a fixed order (street, city, line2, line3, postal code,
 * district, region), then the country through the country serializer. read restores the fields in
 * that same order.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.Country;

/**
 * Serializer class for Address.
 * 
 * @see Address
 */
class AddressSerializer extends AbstractSerializer {

	protected void write(OpWriter writer, Address address) throws IoException {
		writer.writeString(address.street);
		writer.writeString(address.city);
		writer.writeString(address.line2);
		writer.writeString(address.line3);
		writer.writeString(address.postalCode);
		writer.writeString(address.district);
		writer.writeString(address.region);
		// Country is written last by its own serializer, so read takes it only after all seven
		// strings.
		Country.SERIALIZER.write(writer, address.country);
	}

	/**
	 * Fields are assigned directly, so none of the create overloads runs, and objectVersion is not
	 * used.
	 */
	protected Address read(OpReader reader, int objectVersion) throws IoException {
		Address address = new Address();
		address.street = reader.readString();
		address.city = reader.readString();
		address.line2 = reader.readString();
		address.line3 = reader.readString();
		address.postalCode = reader.readString();
		address.district = reader.readString();
		address.region = reader.readString();
		address.country = (Country)Country.SERIALIZER.read(reader);
		return address;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (Address)object);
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
