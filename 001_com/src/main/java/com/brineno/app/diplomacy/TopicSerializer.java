package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.util.io.DataReader;
import com.elvovex.lib.core.util.io.DataWriter;

/**
 * Serialization of diplomatic topics.
 */
final class TopicSerializer extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTopic(DataWriter out, World data, Topic topic) throws IoException {
		if (topic instanceof TypedEntry) {
			// The integer tag picks the subtype on read; 1 and 2 must stay paired with the cases
			// in readTopic.
			out.writeInt(1);
			TypedEntry.SERIALIZER.writePair(out, data, (TypedEntry)topic);
		} else if (topic instanceof Inquiry) {
			out.writeInt(2);
			Inquiry.SERIALIZER2.writePair(out, data, (Inquiry)topic);
		} else {
			throw new BootException2("Write not implemented for: " + topic);
		}
		
		// common data
		Octet.serializer.writeNullable(out, topic.key);
		out.writeLong(topic.time);
		Order.SERIALIZER.writePair(out, data, topic.requirement);
		out.writeBoolean(topic.completed);
	}
	
	protected Topic readTopic(DataReader in, World data, int version) {
		int classIndex = in.readInt();
		Topic topic;
		switch (classIndex) {
		case 1:
			topic = (Topic) TypedEntry.SERIALIZER.readPair(in, data);
			break;
		case 2:
			topic = (Topic) Inquiry.SERIALIZER2.readPair(in, data);
			break;
		default:
			throw new BootException2("Class not implemented: " + classIndex);
		}
		
		// common data
		topic.key = (Octet) Octet.serializer.readValue(in);
		topic.time = in.readLong();
		topic.requirement = (Order) Order.SERIALIZER.readPair(in, data);
		topic.completed = in.readBoolean();
		
		return topic;
	}

	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readTopic(in, (World) data, version);
	}

	@Override
	protected void writePairData(DataWriter out, Object data, Object item) throws IoException {
		writeTopic(out, (World) data, (Topic) item);
	}

}
