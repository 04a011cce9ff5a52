/*
 * Persists a translator as two strings, email then extra, and reads them back in that order into
 * the two-argument constructor. The IP is not stored, so a restored translator looks it up again
 * on its first translation.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class MyMemorySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter op, MyMemoryTranslator object) {
		op.writeString(object.email);
		op.writeString(object.extra);
	}

	protected MyMemoryTranslator read(OpReader op, int version) throws IoException {
		// Java evaluates arguments left to right, so the first string read becomes the email,
		// matching the write order.
		return new MyMemoryTranslator(op.readString(), op.readString());
	}
	
	@Override
	protected Object readBody(OpReader op, int version) throws IoException {
		return read(op, version);
	}

	@Override
	protected void writeBody(OpWriter op, Object object) {
		write(op, (MyMemoryTranslator)object);
	}

}
