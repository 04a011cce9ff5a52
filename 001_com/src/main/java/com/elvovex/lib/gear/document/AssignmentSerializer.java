/*
 * Converts an Assignment to and from a stream as two fields in fixed order: the owner via the
 * UserId serializer, then the handle via the Handle serializer. The base class drives it through
 * writeBody and readBody, which cast the value and delegate to the typed write and read.
 */
package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Assignment information is exchanged using the following format:
 * 
 * 		UserId	owner
 * 		Handle		handle
 * 
 * @see Assignment
 */
final class AssignmentSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Assignment value) throws IoException {
		// config
		UserId.serializer.write(writer, value.owner);
		
		// handle
		Handle.serializer.write(writer, value.handle);
	}

	/**
	 * Fields are read in the same order write used them; the owner comes first because the
	 * constructor needs it, and the handle is set afterwards.
	 */
	protected Assignment read(OpReader reader, int version) throws IoException {
		// config
		Assignment assignment = new Assignment((UserId)UserId.serializer.read(reader));
		
		// handle		
		assignment.handle = (Handle)Handle.serializer.read(reader);
		
		// return result
		return assignment;	
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Assignment)value);
	}

}
