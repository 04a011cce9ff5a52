/*
 * Writes and reads a play entry field by field as a fixed sequence: source, location, profile,
 * title, artist, picture, count, url, start and end times, state, page set, timestamp, and then
 * start and end dates. Nested objects go through their own serializers and plain values go
 * straight through the OpWriter and OpReader. Read must consume the values in exactly the order
 * write produced them, because inserting or reordering one field shifts every field after it.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ranking.ledger.entry.PageSet;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;

final class PlayEntrySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, GameInfo item) throws IoException {
		Game.SERIALIZER.write(to, item.source);
		Play.SERIALIZER.write(to, item.location);
		UserId.serializer.write(to, item.profile);
		to.writeString(item.title);
		to.writeString(item.artist);
		Picture2.serializer.write(to, item.key);
		to.writeInt(item.count);
		to.writeString(item.url);
		// Start and end times go out as raw longs, separate from the two date objects written at
		// the end.
		to.writeLong(item.startTime);
		to.writeLong(item.endTime);
		GameClock.CODEC.write(to, item.state);
		PageSet.serializer.write(to, item.info);
		to.writeLong(item.timestamp);
		CalendarTime.serializer.write(to, item.startDate);
		CalendarTime.serializer.write(to, item.endDate);
	}

	/**
	 * The version parameter is ignored, so every stream is read with this layout.
	 */
	protected GameInfo read(OpReader from, int version) throws IoException {
		// The source is read first because the constructor needs it; every other field is assigned
		// after the object exists.
		GameInfo item = new GameInfo((Game)Game.SERIALIZER.read(from));
		item.location = (Play)Play.SERIALIZER.read(from);
		item.profile = (UserId)UserId.serializer.read(from);
		item.title = from.readString();
		item.artist = from.readString();
		item.key = (Picture2)Picture2.serializer.read(from);
		item.count = from.readInt();
		item.url = from.readString();
		item.startTime = from.readLong();
		item.endTime = from.readLong();
		item.state = (GameClock)GameClock.CODEC.read(from);
		item.info = (PageSet)PageSet.serializer.read(from);
	    // The timestamp sits between the page set and the dates, matching its place in write.
	    item.timestamp = from.readLong();
		item.startDate = (CalendarTime)CalendarTime.serializer.read(from);
		item.endDate = (CalendarTime)CalendarTime.serializer.read(from);
		return item;
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (GameInfo)item);
	}

}
