/*
 * Writes a Topic as a class index (1 for TypedEntry, 2 for Inquiry), then the subclass's own
 * fields through that subclass's serializer, and then the fields common to every Topic: key, time,
 * requirement and completed flag. Reading mirrors this order: the index picks the subclass
 * serializer, which builds the instance, and the common fields are then set on that instance
 * directly.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serialization of diplomatic topics.
 */
final class TopicSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTopic(OpWriter out, World data, Topic topic) throws IoException {
		// Only these two subclasses are handled; any other type throws before anything is written.
		if (topic instanceof TypedEntry) {
			out.writeInt(1);
			TypedEntry.SERIALIZER.write(out, data, (TypedEntry)topic);
		} else if (topic instanceof Inquiry) {
			out.writeInt(2);
			Inquiry.SERIALIZER2.write(out, data, (Inquiry)topic);
		} else {
			throw new RuntimeBootException("Write not implemented for: " + topic);
		}
		
		// common data
		ByteValue.SERIALIZER.write(out, topic.key);
		out.writeLong(topic.time);
		Order.SERIALIZER.write(out, data, topic.requirement);
		out.writeBoolean(topic.completed);
	}
	
	protected Topic readTopic(OpReader in, World data, int version) throws IoException {
		int classIndex = in.readInt();
		Topic topic;
		switch (classIndex) {
		case 1:
			topic = (Topic) TypedEntry.SERIALIZER.read(in, data);
			break;
		case 2:
			topic = (Topic) Inquiry.SERIALIZER2.read(in, data);
			break;
		default:
			// An unknown index aborts the read and leaves the common fields that follow in the
			// stream unread.
			throw new RuntimeBootException("Class not implemented: " + classIndex);
		}
		
		// common data
		topic.key = (ByteValue) ByteValue.SERIALIZER.read(in);
		topic.time = in.readLong();
		topic.requirement = (Order) Order.SERIALIZER.read(in, data);
		topic.completed = in.readBoolean();
		
		return topic;
	}

	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readTopic(in, (World) data, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object data, Object item) throws IoException {
		writeTopic(out, (World) data, (Topic) item);
	}

}
