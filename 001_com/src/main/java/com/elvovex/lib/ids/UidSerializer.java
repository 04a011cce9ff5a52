package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

final class UidSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeUid(final DataWriter writer, final TimeUid uid) {
		// Writes the two halves in the same order readUid reads them; Java evaluates constructor
		// arguments left to right.
		writer.writeLong(uid.mostSignificant);
		writer.writeLong(uid.leastSignificant);
	}
	
	protected TimeUid readUid(final DataReader reader, final int version) {
		return new TimeUid(reader.readLong(), reader.readLong());
	}
	
	@Override
	protected Object readData(final DataReader reader, final int version) {
		return this.readUid(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object object) {
		this.writeUid(writer, (TimeUid)object);
	}
	
	
}
