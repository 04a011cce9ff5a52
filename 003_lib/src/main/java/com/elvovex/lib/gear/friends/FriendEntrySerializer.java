/*
 * Writes a FriendEntry field by field as pair, status symbol, title, subtitle and owner time, then
 * reads them back in exactly that order into a new entry. readBody and writeBody only cast and
 * forward.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

class FriendEntrySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter io, FriendEntry obj) throws IoException {
		FriendPair.SERIALIZER.write(io, obj.pair);
		// Goes through FriendStatus.SERIALIZER, which stores only the status symbol character.
		FriendStatus.SERIALIZER.write(io, obj.status);
		io.writeString(obj.title);
		io.writeString(obj.subtitle);
		CalendarTime.SERIALIZER.write(io, obj.owner);
	}

	/**
	 * The version is not consulted; any change to the write order needs the same change here, or
	 * stored data is read into the wrong fields.
	 */
	protected FriendEntry read(OpReader io, int version) throws IoException {
		FriendEntry entry = new FriendEntry((FriendPair)FriendPair.SERIALIZER.read(io));
		entry.status = (FriendStatus)FriendStatus.SERIALIZER.read(io);
		// Title and subtitle have no getters and are set only here.
		entry.title = io.readString();
		entry.subtitle = io.readString();
		entry.owner = (CalendarTime)CalendarTime.SERIALIZER.read(io);
		return entry;
	}

	@Override
	protected Object readBody(OpReader io, int version) throws IoException {
		return read(io, version);
	}

	@Override
	protected void writeBody(OpWriter io, Object obj) throws IoException {
		write(io, (FriendEntry)obj);
	}
}
