/*
 * Stores a GameSessionRecord as the Game and the Suid of its wrapped ComparablePair, in that
 * order, and rebuilds the pair from the same two reads.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.identity.Game;

/**
 *
 * Serializer for the GameSessionRecord class.
 *
 */
final class GameSessionRecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readRecord(input, bits);
	}

	protected GameSessionRecord readRecord(OpReader input, int version) throws IoException {
		// The pair puts the game first and the location second, matching GameSessionEntry's
		// constructor and GameSessionRecord.getLocation, which casts the second element to Suid.
		return new GameSessionRecord(new ComparablePair((Game)Game.SERIALIZER.read(input), (Suid)Suid.serializer.read(input)));
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writeRecord(output, (GameSessionRecord)o);
	}

	protected void writeRecord(OpWriter output, GameSessionRecord record) throws IoException {
		// Uses the same pair order as readRecord: the first element is the Game and the second the
		// Suid.
		Game.SERIALIZER.write(output, ((ComparablePair)record.getValue()).getFirst());
		Suid.serializer.write(output, ((ComparablePair)record.getValue()).getSecond());
	}

}
