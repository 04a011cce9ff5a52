/*
 * Writes and reads a GameRecord under tag 1, one field after another. Nested objects go through
 * their own serializers, and strings and numbers go straight to the stream. readRecord must
 * consume fields in exactly the order writeRecord produces them, so adding, removing or moving a
 * field means changing both methods together.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.a.d.values.ByteValueIo;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Game record codec.
 */
class GameRecordCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRecord(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		// The cast throws ClassCastException if anything other than a GameRecord is passed in.
		writeRecord(out, (GameRecord)object);
	}
	
	protected void writeRecord(OpWriter out, GameRecord record) throws IoException {
		// The identity is written first because readRecord needs it before anything else, to call
		// the GameRecord constructor.
		com.elvovex.lib.gear.identity.Game.SERIALIZER.write(out, record.board);
		PackInfo.serializer.write(out, record.whiteClock);
		ByteValueIo.write(out, record.moveHistory);
		out.writeString(record.whiteName);
		CalendarTime.SERIALIZER.write(out, record.whiteStart);
		CalendarTime.SERIALIZER.write(out, record.blackStart);
		UserId.serializer.write(out, record.status);
		out.writeString(record.blackName);		
		out.writeString(record.resultText);
		Picture2.serializer.write(out, record.listener);
		out.writeInt(record.timeLeft);
		// Both counts are narrowed to short, so values outside -32768..32767 wrap; for example,
		// 40000 comes back as -25536.
		out.writeShort((short)record.moveCount);
		out.writeShort((short)record.drawCount);
		EngineVersion.SERIALIZER.write(out, record.clockState);
		GameClock.CODEC.write(out, record.whiteType);
		GameClockModel.SERIALIZER.write(out, record.blackType);
		out.writeShort(record.whiteRating);
		out.writeShort(record.blackRating);
	}
	
	protected GameRecord readRecord(OpReader in, int version) throws IoException {
		// The identity is read first and handed to the constructor, which is the only place the
		// final board field can be set.
		GameRecord record = new GameRecord((com.elvovex.lib.gear.identity.Game)com.elvovex.lib.gear.identity.Game.SERIALIZER.read(in));
		record.whiteClock = (PackInfo)PackInfo.serializer.read(in);
		record.moveHistory = ByteValueIo.read(in);
		record.whiteName = in.readString();
		record.whiteStart = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		record.blackStart = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		record.status = (UserId)UserId.serializer.read(in);
		record.blackName = in.readString();
		record.resultText = in.readString();
		record.listener = (Picture2)Picture2.serializer.read(in);
		record.timeLeft = in.readInt();
		// readShort sign-extends into the int fields, so a count that wrapped when written stays
		// negative after reading.
		record.moveCount = in.readShort();
		record.drawCount = in.readShort();
		record.clockState = (EngineVersion)EngineVersion.SERIALIZER.read(in);
		record.whiteType = (GameClock)GameClock.CODEC.read(in);
		record.blackType = (GameClockModel)GameClockModel.SERIALIZER.read(in);
		record.whiteRating = in.readShort();
		record.blackRating = in.readShort();
		return record;
	}

}
