/*
 * Writes and reads Account2 fields in one fixed order: reference, username, info, key, handle,
 * limits, token, pass and locale. Handle and locale belong to format version 2. The writer
 * switches to version 2 only around them, and the reader reads them only when the stored data bits
 * are at least 2.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.app.Identicator;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.core.locale.geo.limits.Limits;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.info.Info;

final class AccountSerializer2 extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}
	
	protected void write(DataWriter writer, Account2 account) throws IoException {
		ProfileRef.SERIALIZER.writeNullable(writer, account.ref);
		
		GearConfig.SERIALIZER.writeNullable(writer, account.username);
		
		Info.serializer.writeNullable(writer, account.info);
		
		writer.writeString(account.key);
		
		// -- v2 start --
		writer.setVersion(2);
		Country.serializer.writeNullable(writer, account.handle);
		// Set back to 1 so that the fields after the handle are written as in version 1.
		writer.setVersion(1);
		// -- v2 end ---

		Limits.serializer.writeNullable(writer, account.limits);

		Configuration.serializer.writeNullable(writer, account.token);
		
		Identicator.serializer.writeNullable(writer, account.pass);
		
		// -- v2 start --
		writer.setVersion(2);
		Locale.serializer.writeNullable(writer, account.locale);
		writer.setVersion(1);
		// -- v2 end ---
	}
	
	protected Account2 read(DataReader reader, int dataBits) {
		// Each read must sit at the same position as its write counterpart; reordering either side
		// misaligns every field after it.
		Account2 account = new Account2((ProfileRef)ProfileRef.SERIALIZER.readValue(reader)); 

		account.username = (GearConfig)GearConfig.SERIALIZER.readValue(reader);
		
		account.info = (Info)Info.serializer.readValue(reader);
		
		account.key = reader.readString();
		
		// -- v2 start --
		if (dataBits >= 2) {
			account.handle = (Country)Country.serializer.readValue(reader);
		} else {
			// Data from before version 2 holds no handle, so it stays null.
			account.handle = null;
		}
		// -- v2 end --
		
		account.limits = (Limits)Limits.serializer.readValue(reader);
		
		account.token = (Configuration)Configuration.serializer.readValue(reader);
		
		account.pass = (Identicator)Identicator.serializer.readValue(reader);

		// -- v2 start --
		if (dataBits >= 2) {
			account.locale = (Locale)Locale.serializer.readValue(reader);
		} else {
			// Older data holds no locale, so it gets Locale.UNDEFINED rather than the null that
			// createLoaded(false) leaves.
			account.locale = Locale.UNDEFINED;
		}
		// -- v2 end --
		
		return account;
	}

	@Override
	protected Object readData(DataReader reader, int dataBits) {
		return read(reader, dataBits);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (Account2)data);
	}
	
}
