/*
 * Writes a Suid as two longs, the most significant half first and then the least significant half,
 * and reads them back in the same order. readBody and writeBody pass work on to the typed methods.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;

final class UidSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeUid(final OpWriter writer, final Suid uid) {
		writer.writeLong(uid.mostSignificant);
		writer.writeLong(uid.leastSignificant);
	}
	
	protected Suid readUid(final OpReader reader, final int version) throws IoException {
		// Arguments evaluate left to right, so the first long read becomes the most significant
		// half.
		return new Suid(reader.readLong(), reader.readLong());
	}
	
	@Override
	protected Object readBody(final OpReader reader, final int version) throws IoException {
		return this.readUid(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object object) {
		this.writeUid(writer, (Suid)object);
	}
	
	
}
