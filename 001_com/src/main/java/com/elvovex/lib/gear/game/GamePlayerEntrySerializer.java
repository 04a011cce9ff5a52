package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.gear.ai.PlayerList;

/**
 *
 * Serializer for the GamePlayerEntry class.
 *
 */
final class GamePlayerEntrySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readPlayerEntry(input, bits);
	}

	/**
	 * The entry is built from the player first, and the status is set afterwards, in the same
	 * order it is written.
	 */
	protected GamePlayerEntry readPlayerEntry(Input input, int version) {
		// read player and then player status in game
		GamePlayerEntry entry = new GamePlayerEntry((PlayLocation)PlayLocation.serializer.readValue(input));
		entry.status = (PlayerList)PlayerList.serializer.readValue(input);
		return entry;
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writePlayerEntry(output, (GamePlayerEntry)o);
	}

	protected void writePlayerEntry(Output output, GamePlayerEntry entry) throws IoException {
		// write player and then player status in game
		PlayLocation.serializer.writeNullable(output, entry.player);
		// The status may be null, since a new entry starts without one.
		PlayerList.serializer.writeNullable(output, entry.status);
	}

}
