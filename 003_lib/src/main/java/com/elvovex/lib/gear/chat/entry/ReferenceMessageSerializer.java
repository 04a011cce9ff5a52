/*
 * Serializes ReferenceMessage as the shared Message fields followed by its Tune, which may be
 * null. Reading follows the same order on a new instance. The Tune must stay after the base fields
 * on both the write and read sides, or every later byte would be misread.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class ReferenceMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeReference(OpWriter out, ReferenceMessage reference) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, reference);
		
		// data inc this serializer
		Tune.serializer.write(out, reference.reference); // can be null!
	}
	
	protected ReferenceMessage readReference(OpReader in, int version) throws IoException {
		// read base data 
		ReferenceMessage reference = new ReferenceMessage();
		// Base fields come first because writeReference wrote them first; the Tune is read only
		// afterwards.
		Message.SERIALIZER15.writeTo(in, reference);
		
		// read sub data
		reference.reference = (Tune)Tune.serializer.read(in); // can be null
		return reference;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readReference(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeReference(opWriter, (ReferenceMessage)o);
	}
}
