package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.data.stream.DataReader;
import com.elvovex.lib.core.data.stream.DataWriter;

final class TypedEntrySerializer extends AbstractPairCodec  {

	TypedEntrySerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeEntry(DataWriter stream, World world, TypedEntry topic) throws IoException {
		// Only the kind is written. The key, time and requirement come back as their defaults from
		// the no-argument constructor.
		AlertType.SERIALIZER.writeNullable(stream, topic.kind);
	}
	
	protected TypedEntry readEntry(DataReader stream, World world, int version) {
		TypedEntry topic = new TypedEntry();

		// The read uses readValue while the write uses writeNullable, so the two calls must stay
		// compatible for a null kind.
		topic.kind = (AlertType)AlertType.SERIALIZER.readValue(stream);
		
		return topic;
	}

	@Override
	protected Object readPairData(DataReader stream, Object object2, int firstVersion) {
		return readEntry(stream, (World)object2, firstVersion);		
	}

	@Override
	protected void writePairData(DataWriter stream, Object object, Object object2) throws IoException {
		writeEntry(stream, (World)object, (TypedEntry)object2);
	}
}
