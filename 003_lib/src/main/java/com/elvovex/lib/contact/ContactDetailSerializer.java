/*
 * Serializes a contact detail as its label, an int-prefixed run of email addresses, an
 * int-prefixed run of phone numbers, and then its address. Each nested object goes through its own
 * type's serializer, and read follows the same sequence, so write and read must change together.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for ContactDetail.
 * 
 * @see ContactDetail
 */
class ContactDetailSerializer extends AbstractSerializer {

	protected void write(OpWriter writer, ContactDetail detail) throws IoException {
		writer.writeString(detail.label);
		// This count shows read where the email records end and the phone records begin; an empty
		// list writes just a zero.
		writer.writeInt(detail.emails.size());
		for (int i = 0; i < detail.emails.size(); i++) {
			EmailAddress.SERIALIZER.write(writer, (EmailAddress)detail.emails.get(i));
		}
		writer.writeInt(detail.phones.size());
		for (int i = 0; i < detail.phones.size(); i++) {
			PhoneNumber.SERIALIZER.write(writer, (PhoneNumber)detail.phones.get(i));
		}
		Address.SERIALIZER.write(writer, detail.address);
	}

	protected ContactDetail read(OpReader reader, int objectVersion) throws IoException {
		ContactDetail detail = new ContactDetail();
		detail.label = reader.readString();
		int count = reader.readInt();
		detail.emails = new ObjectList(1);
		for (int i = 0; i < count; i++) {
			detail.emails.add((EmailAddress)EmailAddress.SERIALIZER.read(reader));
		}
		// The same local is reused for the phone count, which is read only after every email
		// record has been consumed.
		count = reader.readInt();
		detail.phones = new ObjectList(1);
		for (int i = 0; i < count; i++) {
			detail.phones.add((PhoneNumber)PhoneNumber.SERIALIZER.read(reader));
		}
		// The address is read last, matching its place after the phone records in write.
		detail.address = (Address)Address.SERIALIZER.read(reader);
		return detail;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (ContactDetail)object);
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
