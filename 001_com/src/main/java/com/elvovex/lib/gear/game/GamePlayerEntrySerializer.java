/*
 * Stores a GamePlayerEntry as its Play followed by its PlayerList status, each through that type's
 * own serializer. Reading rebuilds the entry from the Play and then assigns the status directly,
 * since the constructor leaves it null.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.ai.PlayerList;
import com.elvovex.lib.gear.identity.Play;

/**
 *
 * Serializer for the GamePlayerEntry class.
 *
 */
final class GamePlayerEntrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readPlayerEntry(input, bits);
	}

	protected GamePlayerEntry readPlayerEntry(OpReader input, int version) throws IoException {
		// read player and then player status in game
		GamePlayerEntry entry = new GamePlayerEntry((Play)Play.SERIALIZER.read(input));
		// status is package-private in GamePlayerEntry, so this serializer can set it without a
		// setter; it must be read after the Play to match writePlayerEntry.
		entry.status = (PlayerList)PlayerList.serializer.read(input);
		return entry;
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writePlayerEntry(output, (GamePlayerEntry)o);
	}

	protected void writePlayerEntry(OpWriter output, GamePlayerEntry entry) throws IoException {
		// write player and then player status in game
		Play.SERIALIZER.write(output, entry.player);
		PlayerList.serializer.write(output, entry.status);
	}

}
