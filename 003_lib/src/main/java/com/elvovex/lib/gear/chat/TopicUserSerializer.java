/*
 * Writes a TopicUser as its topic and then its user, each through its own serializer, and reads
 * them in the same order to rebuild the pair. DiscussionStateSerializer calls it to store a
 * state's key.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TopicUserSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Reads the pair elements straight from the wrapped value rather than through getTopic and
	 * getUser; the result is the same.
	 */
	protected void write(OpWriter writer, TopicUser topicUser) throws IoException {
		TopicId.serializer.write(writer, (TopicId)((ComparablePair)topicUser.getValue()).getFirst());
		UserId.serializer.write(writer, (UserId)((ComparablePair)topicUser.getValue()).getSecond());
	}

	protected TopicUser read(OpReader reader, int version) throws IoException {
		TopicId topic;
		UserId user;
		topic = (TopicId)TopicId.serializer.read(reader);
		user = (UserId)UserId.serializer.read(reader);
		return new TopicUser(topic, user);
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (TopicUser)object);
	}

}
