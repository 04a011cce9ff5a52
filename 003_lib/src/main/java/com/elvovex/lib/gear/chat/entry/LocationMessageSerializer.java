/*
 * Serializes LocationMessage as the shared Message fields followed by its Picture2, which may be
 * null. Reading follows the same order on a new instance. The Picture2 must stay after the base
 * fields on both the write and read sides, or every later byte would be misread.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class LocationMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLocation(OpWriter out, LocationMessage location) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, location);
		
		// data inc this serializer
		Picture2.serializer.write(out, location.location); // can be null!
	}
	
	protected LocationMessage readLocation(OpReader in, int version) throws IoException {
		// read base data 
		LocationMessage location = new LocationMessage();
		// Base fields come first here because writeLocation wrote them first; the Picture2 is read
		// only after them.
		Message.SERIALIZER15.writeTo(in, location);
		
		// read sub data
		location.location = (Picture2)Picture2.serializer.read(in); // can be null!
		return location;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readLocation(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeLocation(opWriter, (LocationMessage)o);
	}
}
