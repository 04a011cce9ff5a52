/*
 * Stores a GameRecordWrapper as nothing more than its GameRecord by nesting GameRecord.SERIALIZER,
 * so the stream holds a Play and then a Game.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 *
 * Serializer for the GameRecordWrapper class.
 *
 */
final class GameRecordWrapperSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readWrapper(input, bits);
	}

	/**
	 * The third parameter receives the bits value from readBody and is not used here.
	 */
	protected GameRecordWrapper readWrapper(OpReader input, int options) throws IoException {
		return new GameRecordWrapper((GameRecord)GameRecord.SERIALIZER.read(input));
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writeWrapper(output, (GameRecordWrapper)o);
	}

	protected void writeWrapper(OpWriter output, GameRecordWrapper wrapper) throws IoException {
		// Reads the package-private record field directly rather than going through getRecord.
		GameRecord.SERIALIZER.write(output, wrapper.record);
	}

}
