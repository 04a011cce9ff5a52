/*
 * Writes a DiscussionKey as three flat fields, topic, user and other user, each through its own
 * serializer, and reads them back in the same order to rebuild the key. The inner TopicUser is not
 * written through TopicUser.serializer, so the stored layout is just these three fields. Changing
 * the order on one side without the other misreads the data.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class DiscussionKeySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, DiscussionKey key) throws IoException {
		TopicId.serializer.write(writer, ((TopicUser)((ComparablePair)key.getValue()).getFirst()).getTopic());
		UserId.serializer.write(writer, ((TopicUser)((ComparablePair)key.getValue()).getFirst()).getUser());
		UserId.serializer.write(writer, (UserId)((ComparablePair)key.getValue()).getSecond());
	}

	protected DiscussionKey read(OpReader reader, int version) throws IoException {
		TopicId topic;
		UserId user, otherUser;
		topic = (TopicId)TopicId.serializer.read(reader);
		user = (UserId)UserId.serializer.read(reader);
		otherUser = (UserId)UserId.serializer.read(reader);
		return new DiscussionKey(topic, user, otherUser);
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (DiscussionKey)object);
	}

}
