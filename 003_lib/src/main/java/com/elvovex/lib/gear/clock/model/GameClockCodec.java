/*
 * Serializes a GameClock as state, last-move time and turn, in that order, through the GameState
 * and CalendarTime serializers and a raw long; the GameClock constructor then copies any non-null
 * time it receives.
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

class GameClockCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeClock(OpWriter writer, GameClock clock) throws IoException {
		GameState.CODEC.write(writer, clock.state);
		CalendarTime.serializer.write(writer, clock.lastMove);
		writer.writeLong(clock.turn);
	}
	
	protected GameClock readClock(OpReader reader, int version) throws IoException {
		// Java evaluates constructor arguments left to right, so state, time and turn are read in
		// the same order writeClock wrote them.
		return new GameClock((GameState) GameState.CODEC.read(reader), (CalendarTime) CalendarTime.serializer.read(reader), reader.readLong());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readClock(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeClock(writer, (GameClock) obj);
	}

}
