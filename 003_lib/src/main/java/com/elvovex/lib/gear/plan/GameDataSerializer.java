/*
 * Writes and reads GameData field by field in one fixed order: the two user ids, rank, time, the
 * piece list, the two time controls, then elapsed time and limit as longs. readGameData must
 * mirror writeGameData exactly, since fields are recovered purely by position; the version
 * argument is not consulted.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

class GameDataSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeGameData(OpWriter out, GameData value) throws IoException {
		UserId.serializer.write(out, value.whitePlayer);
		UserId.serializer.write(out, value.blackPlayer);
		RankStanding.serializer.write(out, value.rank);
		CalendarTime.serializer.write(out, value.clock);
		// The piece list goes out as a count followed by one PackId and one SemanticVersion per
		// entry; for example, two entries write 2, pack, version, pack, version. Each Pair must
		// hold exactly those two types or the casts throw.
		if (value.pieces != null) {
			out.writeInt(value.pieces.length);
			for (int i=0; i<value.pieces.length; i++) {
				PackId.serializer.write(out, (PackId) value.pieces[i].getFirst());
				SemanticVersion.SERIALIZER14.write(out, (SemanticVersion) value.pieces[i].getSecond());
			}
		} else {
			// a length of -1 marks a missing array
			out.writeInt(-1);
		}
		TimeControl.CODEC.write(out, value.board);
		TimeControl.CODEC.write(out, value.previousBoard);
		out.writeLong(value.elapsedTime);
		out.writeLong(value.timeLimit);
	}
	
	protected GameData readGameData(OpReader i, int version) throws IoException {
		GameData result = new GameData();
		result.whitePlayer = (UserId) UserId.serializer.read(i);
		result.blackPlayer = (UserId) UserId.serializer.read(i);
		result.rank = (RankStanding) RankStanding.serializer.read(i);
		result.clock = (CalendarTime) CalendarTime.serializer.read(i);
		int pieces = i.readInt();
		// Any negative count, not only -1, reads back as a null array. So null survives a round
		// trip, while an empty array is written with count 0 and comes back empty.
		if (pieces >= 0) {
			result.pieces = new Pair[pieces];
			for (int i2=0; i2<pieces; i2++) {
				result.pieces[i2] = new Pair((PackId) PackId.serializer.read(i), (SemanticVersion) SemanticVersion.SERIALIZER14.read(i));
			}
		} else {
			result.pieces = null;
		}
		result.board = (TimeControl) TimeControl.CODEC.read(i);
		result.previousBoard = (TimeControl) TimeControl.CODEC.read(i);
		result.elapsedTime = i.readLong();
		result.timeLimit = i.readLong();
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readGameData(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeGameData(out, (GameData) o);
	}

}
