package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;

/**
 *
 * Serializer for the GameRecordWrapper class.
 *
 */
final class GameRecordWrapperSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		// Single format version; readWrapper ignores it.
		return 1;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readWrapper(input, bits);
	}

	protected GameRecordWrapper readWrapper(Input input, int options) {
		// Only the record is stored; a null record read here produces a wrapper whose key is null.
		return new GameRecordWrapper((GameRecord)GameRecord.SERIALIZER.readValue(input));
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writeWrapper(output, (GameRecordWrapper)o);
	}

	protected void writeWrapper(Output output, GameRecordWrapper wrapper) throws IoException {
		GameRecord.SERIALIZER.writeNullable(output, wrapper.record);
	}

}
