/*
 * Encodes a GameSession under tag 1 as its pair, then the stamp, active and closed. read rebuilds
 * the session from the pair and assigns the rest in the same order.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

class GameSessionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter x, GameSession value) throws IoException {
		// The pair goes first because read passes it to the GameSession constructor.
		GameUserPair.SERIALIZER.write(x, value.pair);
		CalendarTime.serializer.write(x, value.stamp);
		x.writeBoolean(value.active);
		x.writeBoolean(value.closed);
	}

	protected GameSession read(OpReader x, int version) throws IoException {
		GameSession result = new GameSession((GameUserPair)GameUserPair.SERIALIZER.read(x));
		result.stamp = (CalendarTime)CalendarTime.serializer.read(x);
		// The two booleans are read as active then closed; swapping them would silently exchange
		// the flags.
		result.active = x.readBoolean();
		result.closed = x.readBoolean();
		return result;
	}

	@Override
	protected Object readBody(OpReader x, int version) throws IoException {
		return read(x, version);
	}

	@Override
	protected void writeBody(OpWriter x, Object value) throws IoException {
		write(x, (GameSession)value);
	}

}
