package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.locale.info.Info;

final class AccountFlagSetSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Reads the byte and then the info, matching write's order.
	 */
	protected AccountFlagSet read(DataReader reader, int dataBits) {
		return new AccountFlagSet(
				reader.readByte(), (Info)Info.serializer.readValue(reader));
	}
	
	protected void write(DataWriter writer, AccountFlagSet data) throws IoException {
		writer.writeByte(data.bits);
		Info.serializer.writeNullable(writer, data.info);
	}
	
	@Override
	protected Object readData(DataReader reader, int dataBits) {
		return read(reader, dataBits);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (AccountFlagSet)data);
	}
	
}
