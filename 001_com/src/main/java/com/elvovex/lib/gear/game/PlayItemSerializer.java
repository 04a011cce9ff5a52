/*
 * Serializes a status item as its key, a calendar time and then two boolean flags, and reads them
 * back in that order. The key comes first because the constructor takes it. The version is
 * ignored, so every stream is read with this four-field layout.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

final class PlayItemSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, GameStatus item) throws IoException {
		PlayKey.serializer.write(to, item.handle);
		CalendarTime.serializer.write(to, item.stats);
		// The two flags follow the time as single booleans, and read takes enabled before locked
		// in the same order.
		to.writeBoolean(item.enabled);
		to.writeBoolean(item.locked);
	}

	protected GameStatus read(OpReader from, int version) throws IoException {
		GameStatus item = new GameStatus((PlayKey)PlayKey.serializer.read(from));
		item.stats = (CalendarTime)CalendarTime.serializer.read(from);
		item.enabled = from.readBoolean();
		item.locked = from.readBoolean();
		return item;
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (GameStatus)item);
	}

}
