/*
 * Writes a DiscussionShown as its key, shown id, last-shown id, a long time and a boolean flag,
 * and reads them back in the same order. It sets the package-private fields of the new instance
 * directly.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class DiscussionShownSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, DiscussionShown state) throws IoException {
		DiscussionKey.serializer.write(writer, state.key);
		DiscussionId.serializer.write(writer, state.shownId);
		DiscussionId.serializer.write(writer, state.lastShownId);
		// The primitives go straight through the writer, while the key and ids use their own
		// serializers; any reorder here must be mirrored in read.
		writer.writeLong(state.time);
		writer.writeBoolean(state.flag);
	}

	protected DiscussionShown read(OpReader reader, int version) throws IoException {
		DiscussionKey key;
		DiscussionId shownId;
		DiscussionId lastShownId;
		long time;
		boolean flag;
		key = (DiscussionKey)DiscussionKey.serializer.read(reader);
		shownId = (DiscussionId)DiscussionId.serializer.read(reader);
		lastShownId = (DiscussionId)DiscussionId.serializer.read(reader);
		time = reader.readLong();
		flag = reader.readBoolean();
		DiscussionShown s = new DiscussionShown(key);
		s.shownId = shownId;
		s.lastShownId = lastShownId;
		s.time = time;
		s.flag = flag;
		return s;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (DiscussionShown)object);
	}
	
}
