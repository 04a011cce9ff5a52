/*
 * Stores a TopicType as its ordinal in one byte and reads it back by indexing TopicType.all().
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TopicTypeSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, TopicType type) {
		writer.writeByte2((byte)type.ordinal());
	}
	
	protected TopicType read(OpReader reader, int version) throws IoException {
		byte index;
		index = reader.readByte2();
		// The byte is the declaration position, so reordering the constants changes what stored
		// bytes mean; 3 reads as MANY_SPEC.
		return TopicType.all()[index];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (TopicType)object);
	}

}
