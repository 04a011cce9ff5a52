package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.io.DataReader;
import com.elvovex.lib.core.base.io.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.TimeUid;

final class ProfileRefSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Only the uid is stored; it is written as nullable, so a reference without a uid round-trips.
	 */
	protected void write(DataWriter writer, ProfileRef ref) throws IoException {
		TimeUid.serializer.writeNullable(writer, ref.getUid());
	}
	
	/**
	 * dataBits is ignored because only one layout exists.
	 */
	protected ProfileRef read(DataReader reader, int dataBits) {
		return new ProfileRef((TimeUid)TimeUid.serializer.readValue(reader));
	}

	@Override
	protected Object readData(DataReader reader, int dataBits) {
		return read(reader, dataBits);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (ProfileRef)data);
	}
	
}
