package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.boot.error.IoException;

final class PlayItemSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Fields are written in a fixed order that read() must mirror exactly: handle, stats, enabled,
	 * locked. Reordering either side breaks every stored record.
	 */
	protected void write(BinaryOutput to, GameStatus item) throws IoException {
		PlayKey.serializer.writeNullable(to, item.handle);
		DateTime.serializer.writeNullable(to, item.stats);
		to.writeBoolean(item.enabled);
		to.writeBoolean(item.locked);
	}

	protected GameStatus read(BinaryInput from, int version) {
		// The handle is read first because it is the constructor argument; the remaining fields
		// are assigned afterwards in write order.
		GameStatus item = new GameStatus((PlayKey)PlayKey.serializer.readValue(from));
		item.stats = (DateTime)DateTime.serializer.readValue(from);
		item.enabled = from.readBoolean();
		item.locked = from.readBoolean();
		return item;
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (GameStatus)item);
	}

}
