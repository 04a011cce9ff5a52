package com.elvovex.lib.ids;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

final class SequencedIdSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeSequencedId(final DataWriter writer, final SequencedId sequenced) throws IoException {
		// The UID is written through the nullable path, and readSequencedId reads it back with
		// readValue, so the two must stay paired.
		TimeUid.serializer.writeNullable(writer, sequenced.getUid());
		writer.writeInt(sequenced.getCounter());
	}
	
	protected SequencedId readSequencedId(final DataReader reader, final int version) {
		return new SequencedId((TimeUid)TimeUid.serializer.readValue(reader), reader.readInt());
	}
	
	@Override
	protected Object readData(final DataReader reader, final int version) {
		return this.readSequencedId(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object object) throws IoException {
		this.writeSequencedId(writer, (SequencedId)object);
	}
	
	
}
