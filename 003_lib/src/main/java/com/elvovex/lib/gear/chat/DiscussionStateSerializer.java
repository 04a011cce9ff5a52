/*
 * Writes a DiscussionState as its TopicUser key, last user, role, discussion id and active flag,
 * and reads those five values back in that order into a new instance. It sets the package-private
 * fields directly, so a state read here skips the topic-type and same-user checks of the factory
 * methods.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class DiscussionStateSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, DiscussionState state) throws IoException {
		TopicUser.serializer.write(writer, state.key);
		UserId.serializer.write(writer, state.lastUser);
		Role.serializer.write(writer, state.data);
		DiscussionId.serializer.write(writer, state.discussionId);
		// The active flag goes last as a plain boolean, and read must take it last too, after the
		// discussion id.
		writer.writeBoolean(state.active);
	}

	protected DiscussionState read(OpReader reader, int version) throws IoException {
		TopicUser key;
		UserId lastUser;
		Role data;
		DiscussionId discussionId;
		boolean active;
		key = (TopicUser)TopicUser.serializer.read(reader);
		lastUser = (UserId)UserId.serializer.read(reader);
		data = (Role)Role.serializer.read(reader);
		discussionId = (DiscussionId)DiscussionId.serializer.read(reader);
		active = reader.readBoolean();
		DiscussionState s = new DiscussionState(key);
		s.lastUser = lastUser;
		s.data = data;
		s.discussionId = discussionId;
		s.active = active;
		return s;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (DiscussionState)object);
	}
	
}
