/*
 * Serializes a TopicDetail as a fixed, unlabeled sequence: topic id, title, description, picture,
 * then calendar time. Each field goes through its type's serializer or the writer's string call.
 * readBody and writeBody only delegate to readMessage and writeMessage, and getTag reports 1.
 * Nothing in the stream names a field, so reading must follow the written order exactly, and a new
 * field has to be added to both methods together.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;

class MessageCodec extends AbstractSerializer {

	public MessageCodec() {
	}
	
	protected void writeMessage(OpWriter writer, TopicDetail message) throws IoException {
		TopicId.serializer.write(writer, message.topic);
		writer.writeString(message.title);
		writer.writeString(message.description);
		Picture2.serializer.write(writer, message.data);
		CalendarTime.serializer.write(writer, message.extra);
	}
	
	protected TopicDetail readMessage(OpReader reader, int version) throws IoException {
		// The topic is read first because the TopicDetail constructor needs it; the other fields
		// are then assigned in write order.
		TopicDetail message = new TopicDetail((TopicId)TopicId.serializer.read(reader));
        message.title = reader.readString();
        message.description = reader.readString();
		message.data = (Picture2)Picture2.serializer.read(reader);
		message.extra = (CalendarTime)CalendarTime.serializer.read(reader);

		return message;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMessage(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object message) throws IoException {
		writeMessage(writer, (TopicDetail)message);
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
}
