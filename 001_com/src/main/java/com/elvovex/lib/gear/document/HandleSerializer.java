/*
 * Converts a Handle to and from a stream as its single Suid value, written and read by the Suid
 * serializer. readBody and writeBody are the base-class hooks; they forward to the typed read and
 * write.
 */
package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Handle information is exchanged using the following format:
 * 
 * 		Suid	uid
 *   
 * @see Handle
 */
final class HandleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, final Handle value) throws IoException {
		// The value is cast to Suid to match what read passes to the Handle constructor.
		Suid.serializer.write(writer, (Suid) value.getValue());
	}

	protected Handle read(OpReader reader, int version) throws IoException {
		Suid timeuid = (Suid)Suid.serializer.read(reader);
		return new Handle(timeuid);		
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Handle)value);
	}

}
