package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.locale.geo.limits.Limits;
import com.elvovex.lib.core.locale.geo.contact.Contact;

final class AccountSettingsSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected int estimateSize(AccountSettings toSize) {
		// A fixed estimate, not computed from the contents.
		return 8000;
	}
	
	protected void write(DataWriter writer, AccountSettings settings) throws IoException {
		GearConfig.SERIALIZER.writeNullable(writer, settings.username);
		Contact.serializer.writeNullable(writer, settings.contact);
		
		// version marker followed by an unused limits slot
		writer.writeInt(1);
		Limits.serializer.writeNullable(writer, null);
		
		BitVector.codec.writeNullable(writer, settings.flags);
		
		// version marker followed by an unused limits slot
		writer.writeInt(1);
		Limits.serializer.writeNullable(writer, null);
		Attributes2.serializer.writeNullable(writer, settings.data);
	}
	
	protected AccountSettings read(DataReader reader, int dataBits) {
		AccountSettings settings = new AccountSettings((GearConfig)GearConfig.SERIALIZER.readValue(reader));
		settings.contact = (Contact)Contact.serializer.readValue(reader);
		
		// The version value is read but not checked; both skips must match the writer's layout
		// exactly.
		reader.readInt(); // skip version
		Limits.serializer.readValue(reader); // skip unused limits slot
		settings.flags = (BitVector)BitVector.codec.readValue(reader);

		reader.readInt(); // skip version
		Limits.serializer.readValue(reader); // skip unused limits slot
		settings.data = (Attributes2)Attributes2.serializer.readValue(reader);
		
		return settings;
	}

	@Override
	protected Object readData(DataReader reader, int dataBits) {
		return read(reader, dataBits);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (AccountSettings)data);
	}
	
	@Override
	protected int sizeHint(Object data) {
		return estimateSize((AccountSettings)data);
	}

}
