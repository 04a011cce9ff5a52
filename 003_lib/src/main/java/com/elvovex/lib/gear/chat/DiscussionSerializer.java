/*
 * Writes a Discussion field by field and reads the fields back in the same order into a new
 * instance. The order is id, topic, from and to users, title, data picture, own picture, then
 * calendar time. It reaches the package-private fields of Discussion directly, so the read side
 * can fill an object whose only constructor takes the id.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

class DiscussionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Discussion discussion) throws IoException {
		DiscussionId.serializer.write(writer, discussion.discussionId);
		TopicId.serializer.write(writer, discussion.topic);
		UserId.serializer.write(writer, discussion.fromUser);
		UserId.serializer.write(writer, discussion.toUser);
		// The title goes through the writer's own string method rather than a serializer object.
		writer.writeString(discussion.title);
		// data is written before ownData, and read must keep that order. Both use the same
		// serializer, so a swap would load each picture into the other field.
		Picture2.serializer.write(writer, discussion.data);
		Picture2.serializer.write(writer, discussion.ownData);
		CalendarTime.serializer.write(writer, discussion.extra);
	}

	protected Discussion read(OpReader reader, int version) throws IoException {
		DiscussionId id;
		TopicId topic;
		UserId fromUser, toUser;
		String title;
		Picture2 data, ownData;
		CalendarTime extra;
		id = (DiscussionId)DiscussionId.serializer.read(reader);
		topic = (TopicId)TopicId.serializer.read(reader);
		fromUser = (UserId)UserId.serializer.read(reader);
		toUser = (UserId)UserId.serializer.read(reader);
		title = reader.readString();
		data = (Picture2)Picture2.serializer.read(reader);
		ownData = (Picture2)Picture2.serializer.read(reader);
		extra = (CalendarTime)CalendarTime.serializer.read(reader);
		Discussion d = new Discussion(id);
		d.topic = topic;
		d.fromUser = fromUser;
		d.toUser = toUser;
		d.title = title;
		d.data = data;
		d.ownData = ownData;
		d.extra = extra;
		return d;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (Discussion)object);
	}

}
