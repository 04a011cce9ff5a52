/*
 * Writes a contact as its name, an int count and each contact detail in order through the detail
 * serializer, and reads the same layout back. sizeOf returns the value from fixedSize and does not
 * measure the contact.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for Contact.
 * 
 * @see Contact
 */
class ContactSerializer extends AbstractSerializer {

	protected void write(OpWriter writer, Contact contact) throws IoException {
		writer.writeString(contact.name);
		// read uses this count to decide how many detail records to take from the stream.
		writer.writeInt(contact.entries.size());
		for (int i = 0; i < contact.entries.size(); i++) {
			ContactDetail.SERIALIZER.write(writer, (ContactDetail)contact.entries.get(i));
		}
	}

	protected Contact read(OpReader reader, int objectVersion) throws IoException {
		Contact contact = new Contact();
		contact.name = reader.readString();
		int count = reader.readInt();
		// entries is given a new list before the loop because the package-private constructor
		// leaves it unset.
		contact.entries = new ObjectList(1);
		for (int i = 0; i < count; i++) {
			contact.entries.add((ContactDetail)ContactDetail.SERIALIZER.read(reader));
		}
		return contact;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (Contact)object);
	}

	@Override
	protected Object readBody(OpReader reader, int objectVersion) throws IoException {
		return read(reader, objectVersion);
	}

	/**
	 * Returns 1024 for every contact, whatever its name or number of entries.
	 */
	protected int fixedSize(Contact contact) {
		return 1024;
	}
	
	@Override
	protected int sizeOf(Object object) {
		return fixedSize((Contact)object);
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
}
