/*
 * Encodes a GameInfo under tag 1 as a fixed sequence of fields: game key, play, user, title,
 * description, picture, rank, tag, created, updated, clock config, timeline, expiry, start time
 * and end time. read rebuilds the info from the game key and assigns the remaining fields in the
 * same order. So write and read must always change together.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.timeline.codec.Timeline;
import com.elvovex.lib.gear.account.UserId;

class GameInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter x, GameInfo gr) throws IoException {
		// The game goes first because read needs it for the constructor before any other field
		// exists.
		Game.SERIALIZER.write(x, gr.game);
		Play.SERIALIZER.write(x, gr.play);
		UserId.serializer.write(x, gr.user);
		x.writeString(gr.title);
		x.writeString(gr.description);
		Picture2.serializer.write(x, gr.owner);
		x.writeInt(gr.rank);
		x.writeString(gr.tag);
		x.writeLong(gr.created);
		x.writeLong(gr.updated);
		GameClock.CODEC.write(x, gr.config);
		Timeline.codec.write(x, gr.state);
		x.writeLong(gr.expires);
		CalendarTime.serializer.write(x, gr.startTime);
		CalendarTime.serializer.write(x, gr.endTime);
	}

	protected GameInfo read(OpReader x, int version) throws IoException {
		// Reading the game inside the constructor call keeps the stream position in step with
		// write.
		GameInfo result = new GameInfo((Game)Game.SERIALIZER.read(x));
		result.play = (Play)Play.SERIALIZER.read(x);
		result.user = (UserId)UserId.serializer.read(x);
		result.title = x.readString();
		result.description = x.readString();
		result.owner = (Picture2)Picture2.serializer.read(x);
		result.rank = x.readInt();
		result.tag = x.readString();
		result.created = x.readLong();
		result.updated = x.readLong();
		result.config = (GameClock)GameClock.CODEC.read(x);
		result.state = (Timeline)Timeline.codec.read(x);
		result.expires = x.readLong();
		result.startTime = (CalendarTime)CalendarTime.serializer.read(x);
		result.endTime = (CalendarTime)CalendarTime.serializer.read(x);
		return result;
	}

	/**
	 * Hook for AbstractSerializer; it only delegates to the typed read, and version is passed on
	 * but not consulted.
	 */
	@Override
	protected Object readBody(OpReader x, int version) throws IoException {
		return read(x, version);
	}

	@Override
	protected void writeBody(OpWriter x, Object value) throws IoException {
		write(x, (GameInfo)value);
	}

}
