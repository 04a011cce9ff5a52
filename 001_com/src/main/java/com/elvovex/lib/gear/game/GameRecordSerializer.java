/*
 * Writes a GameRecord as its wrapped pair, the Play location and then the Game, and reads them
 * back in the same order.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;

/**
 *
 * Serializer for the GameRecord class.
 *
 */
final class GameRecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readRecord(input, bits);
	}

	protected GameRecord readRecord(OpReader input, int version) throws IoException {
		// Java evaluates arguments left to right, so the Play is read before the Game, which
		// matches the write order.
		return new GameRecord((Play)Play.SERIALIZER.read(input), (Game)Game.SERIALIZER.read(input));
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writeRecord(output, (GameRecord)o);
	}

	protected void writeRecord(OpWriter output, GameRecord record) throws IoException {
		// getFirst is the Play and getSecond is the Game, because the GameRecord constructor
		// builds the pair in that order.
		Play.SERIALIZER.write(output, ((ComparablePair)record.getValue()).getFirst());
		Game.SERIALIZER.write(output, ((ComparablePair)record.getValue()).getSecond());
	}

}
