package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Handle information is exchanged using the following format:
 * 
 * 		TimeUid	uid
 *   
 * @see Handle
 */
final class HandleSerializer extends AbstractCodec {

	/**
	 * Every codec in this package reports the same bit count; the version argument passed to read
	 * is not consulted.
	 */
	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Writes the uid as nullable, yet read uses readValue; keep both sides using the same nullable
	 * framing or the stream shifts.
	 */
	protected void write(DataWriter writer, final Handle value) throws IoException {
		TimeUid.serializer.writeNullable(writer, value.getUid());
	}

	protected Handle read(DataReader reader, int version) {
		TimeUid timeuid = (TimeUid)TimeUid.serializer.readValue(reader);
		return new Handle(timeuid);		
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Handle)value);
	}

}
