/*
 * Stores every QuickGame field and restores it. write emits the fields in a fixed order, each
 * through its type's serializer or a primitive call. read consumes them in exactly the same order.
 * Adding, removing or reordering a field in one method without the other would misalign every
 * value after it. The version number is ignored.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializer for QuickGame objects.
 *
 */
class QuickGameSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, QuickGame obj) throws IoException {
		// The GameRef goes first because read needs it to call the constructor, which sets the
		// final gameRef field.
		GameRef.serializer.write(out, obj.gameRef);
		UserId.serializer.write(out, obj.host);
		
		out.writeString(obj.name);
		out.writeString(obj.description);
		Picture2.serializer.write(out, obj.owner);
		
		out.writeInt(obj.maxSize);
		out.writeString(obj.title);

		GameSetupBase.serializer.write(out, obj.form);
		GameConfig.serializer.write(out, obj.rule);
		out.writeBoolean(obj.enabled);

		// Level and Key2 expose their serializers as SERIALIZER, while the other types here use
		// serializer.
		Level.SERIALIZER.write(out, obj.kind);
		TableRef.serializer.write(out, obj.ware);
		RoomKey.serializer.write(out, obj.room);

		// startTime and endTime are written as raw longs. create sets them to 0 and
		// Long.MAX_VALUE.
		out.writeLong(obj.startTime);
		out.writeLong(obj.endTime);

		CalendarTime.serializer.write(out, obj.lastGame);
		Key2.SERIALIZER.write(out, obj.preset);

		CalendarTime.serializer.write(out, obj.gameBase);
		CalendarTime.serializer.write(out, obj.gameCopy);
	}

	protected QuickGame read(OpReader in, int version) throws IoException {
		// The GameRef read here becomes the final gameRef. All other fields are assigned directly
		// afterwards, bypassing setName's placeholder check.
		QuickGame obj = new QuickGame((GameRef) GameRef.serializer.read(in));
		obj.host = (UserId) UserId.serializer.read(in);

		obj.name = in.readString();
		obj.description = in.readString();
		obj.owner = (Picture2) Picture2.serializer.read(in);

		obj.maxSize = in.readInt();
		obj.title = in.readString();
		
		obj.form = (GameSetupBase) GameSetupBase.serializer.read(in);
		obj.rule = (GameConfig) GameConfig.serializer.read(in);
		obj.enabled = in.readBoolean();
		
		obj.kind = (Level) Level.SERIALIZER.read(in);
		obj.ware = (TableRef) TableRef.serializer.read(in);
		obj.room = (RoomKey) RoomKey.serializer.read(in);

		obj.startTime = in.readLong();
		obj.endTime = in.readLong();

		obj.lastGame = (CalendarTime) CalendarTime.serializer.read(in);
		obj.preset = (Key2) Key2.SERIALIZER.read(in);
		
		// gameBase and gameCopy are read as stored, not recomputed from the Suid date as create
		// does, so a replaced gameCopy survives a round trip.
		obj.gameBase = (CalendarTime) CalendarTime.serializer.read(in);
		obj.gameCopy = (CalendarTime) CalendarTime.serializer.read(in);
		
		return obj;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (QuickGame) obj);
	}
	
}
