/*
 * Writes and reads GameSummary fields in one fixed order, and checks the version on read so that
 * data from older versions still loads. write emits every field, with a writeAltValue call before
 * some groups. read consumes fields in exactly the same order and fills defaults for any group
 * that its version predates.
 */
package com.elvovex.lib.gear.d.a.summary;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class GameSummaryCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 3;
	}

	protected void write(OpWriter out, GameSummary obj) throws IoException {
		RoomKey.serializer.write(out, obj.roomKey);
		Play.SERIALIZER.write(out, obj.play);
		Game.SERIALIZER.write(out, obj.game);
		out.writeString(obj.name);
		
		// version 2+
		out.writeAltValue(2);
		out.writeBoolean(obj.started);
		out.writeBoolean(obj.featured);
		out.writeBoolean(obj.highlighted);
		out.writeBoolean(obj.invited);
		out.writeBoolean(obj.closed);
		
		// version 3+
		out.writeAltValue(3);
		out.writeBoolean(obj.full);
		
		// Marker values match the version gate that read applies to each group: 2 for the five
		// flags and clanSized, 3 for full, open and duel, and 1 for the fields that every version
		// has.
		out.writeAltValue(1);
		GameClockModel.SERIALIZER.write(out, obj.clock);
		out.writeLong(obj.turn);
		out.writeLong(obj.filled);
		out.writeLong(obj.playerCount);
		out.writeLong(obj.slots);
		
		// version 3+
		out.writeAltValue(3);
		out.writeBoolean(obj.open);
		out.writeBoolean(obj.duel);

		// version 2+
		out.writeAltValue(2);
		out.writeBoolean(obj.clanSized);
		
		// A final marker of 1 follows the last field.
		out.writeAltValue(1);
	}
	
	/**
	 * Reads fields in write order; version decides which gated groups are present, so version 1
	 * data holds only the keys, name, clock and four counts.
	 */
	protected GameSummary read(OpReader in, int version) throws IoException {
		GameSummary obj = new GameSummary();
		obj.roomKey = (RoomKey) RoomKey.serializer.read(in);
		obj.play = (Play) Play.SERIALIZER.read(in);
		obj.game = (Game) Game.SERIALIZER.read(in);
		obj.name = in.readString();
		
		// version 2+
		if (version >= 2) {
			obj.started = in.readBoolean();
			obj.featured = in.readBoolean();
			obj.highlighted = in.readBoolean();
			obj.invited = in.readBoolean();
			obj.closed = in.readBoolean();
		} else {
			// Flags absent from data older than version 2 default to false.
			obj.started = false;
			obj.featured = false;
			obj.highlighted = false;
			obj.invited = false;
			obj.closed = false;
		}
		
		// version 3+
		if (version >= 3) {
			obj.full = in.readBoolean();
		} else {
			obj.full = false;
		}
		
		obj.clock = (GameClockModel) GameClockModel.SERIALIZER.read(in);
		obj.turn = in.readLong();
		obj.filled = in.readLong();
		obj.playerCount = in.readLong();
		obj.slots = in.readLong();

		// version 3+
		if (version >= 3) {
			obj.open = in.readBoolean();
			obj.duel = in.readBoolean();
		} else {
			// Data older than version 3 defaults open to false, which leads describeSlots to the
			// closed tag family.
			obj.open = false;
			// Older data has no duel flag, so it is inferred: a summary with a game and exactly 2
			// players counts as a duel, and one without a game does not.
			obj.duel = (obj.game != null ? obj.playerCount == 2 : false);
		}
		
		// version 2+
		if (version >= 2) {
			obj.clanSized = in.readBoolean();
		} else {
			obj.clanSized = false;
		}

		return obj;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		this.write(out, (GameSummary) obj);
	}	
}
