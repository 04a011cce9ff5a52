/*
 * Serializes a SequencedId as its UID, written through the UID serializer, and then its counter as
 * an int, and reads them back in the same order. readBody and writeBody pass work on to the typed
 * methods.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;

final class SequencedIdSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeSequencedId(final OpWriter writer, final SequencedId sequenced) throws IoException {
		Suid.serializer.write(writer, sequenced.getUid());
		writer.writeInt(sequenced.getCounter());
	}
	
	protected SequencedId readSequencedId(final OpReader reader, final int version) throws IoException {
		// Java evaluates arguments left to right, so the UID is read before the counter, matching
		// the write order.
		return new SequencedId((Suid)Suid.serializer.read(reader), reader.readInt());
	}
	
	@Override
	protected Object readBody(final OpReader reader, final int version) throws IoException {
		return this.readSequencedId(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object object) throws IoException {
		this.writeSequencedId(writer, (SequencedId)object);
	}
	
	
}
