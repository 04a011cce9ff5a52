package com.elvovex.lib.gear.app.ban;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Writes and reads the four strings in one fixed order; changing that order breaks existing data
 * unless the version changes.
 */
class RecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Version 1; readRecord ignores the version and reads one layout.
		return 1;
	}

	protected void writeRecord(OpWriter writer, Record value) {
		writer.writeString(value.name);
		writer.writeString(value.address);
		writer.writeString(value.label);
		writer.writeString(value.comment);
	}

	/**
	 * Must read in the same order writeRecord writes: name, address, label, comment.
	 */
	protected Record readRecord(OpReader reader, int version) throws IoException {
    	Record value = new Record();
		value.name = reader.readString();
    	value.address = reader.readString();
    	value.label = reader.readString();
    	value.comment = reader.readString();
    	return value;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readRecord(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object value) {
		// The cast fails if any object other than a Record is passed.
		this.writeRecord(writer, (Record)value);
	}

}
