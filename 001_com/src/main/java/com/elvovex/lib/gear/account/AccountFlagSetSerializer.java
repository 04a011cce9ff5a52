/*
 * Writes an AccountFlagSet as its flag byte followed by its CalendarTime, and reads them back in
 * the same order into a new set. The info field is null for a set built by ofFlags with no flags,
 * and it is handed to the time serializer unchanged.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.locale.clock.CalendarTime;

final class AccountFlagSetSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected AccountFlagSet read(OpReader reader, int dataBits) throws IoException {
		return new AccountFlagSet(
				reader.readByte2(), (CalendarTime)CalendarTime.serializer.read(reader));
	}
	
	protected void write(OpWriter writer, AccountFlagSet data) throws IoException {
		writer.writeByte2(data.bits);
		CalendarTime.serializer.write(writer, data.info);
	}
	
	@Override
	protected Object readBody(OpReader reader, int dataBits) throws IoException {
		return read(reader, dataBits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (AccountFlagSet)data);
	}
	
}
