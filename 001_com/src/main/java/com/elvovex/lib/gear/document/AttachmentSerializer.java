package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Attachment information is exchanged using the following format:
 * 
 * 		Binding binding
 * 		Boolean	enabled
 * 
 * @see Attachment
 */
final class AttachmentSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Field order must match read exactly: binding first, then the enabled flag.
	 */
	protected void write(DataWriter writer, Attachment value) throws IoException {
		// binding
		Binding.serializer.writeNullable(writer, value.binding);
		
		// save enabled
		writer.writeBoolean(value.enabled);
	}

	protected Attachment read(DataReader reader, int version) {
		// The binding is read first because the constructor needs it before enabled can be
		// assigned.
		final Attachment result = new Attachment((Binding)Binding.serializer.readValue(reader));
		
		// read enabled
		result.enabled = reader.readBoolean();
		
		// return result
		return result;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Attachment)value);
	}

}
