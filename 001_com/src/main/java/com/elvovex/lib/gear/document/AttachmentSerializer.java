/*
 * Converts an Attachment to and from a stream as its binding, handled by the identity Binding
 * serializer, followed by one boolean for the enabled flag. writeBody and readBody are the entry
 * points the base class uses; they cast and forward to the typed write and read.
 */
package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.identity.Binding;

/**
 * Attachment information is exchanged using the following format:
 * 
 * 		Binding binding
 * 		Boolean	enabled
 * 
 * @see Attachment
 */
final class AttachmentSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Attachment value) throws IoException {
		// binding
		Binding.SERIALIZER.write(writer, value.binding);
		
		// save enabled
		writer.writeBoolean(value.enabled);
	}

	protected Attachment read(OpReader reader, int version) throws IoException {
		// The binding must be decoded before the boolean, since write put it first and the
		// constructor requires it.
		final Attachment result = new Attachment((Binding)Binding.SERIALIZER.read(reader));
		
		// read enabled
		result.enabled = reader.readBoolean();
		
		// return result
		return result;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Attachment)value);
	}

}
