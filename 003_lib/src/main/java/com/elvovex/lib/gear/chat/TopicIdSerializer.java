/*
 * Writes a TopicId as its wrapped Suid through Suid.serializer, and reads it back by wrapping the
 * Suid read in a new TopicId.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TopicIdSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, TopicId topicId) throws IoException {
		Suid.serializer.write(writer, (Suid)topicId.getValue());
	}

	protected TopicId read(OpReader reader, int version) throws IoException {
		Suid suid;
		suid = (Suid)Suid.serializer.read(reader);
		return new TopicId(suid);
	}

	/**
	 * The inherited untyped hooks forward to the typed methods; version is passed but not used.
	 */
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (TopicId)object);
	}

}
