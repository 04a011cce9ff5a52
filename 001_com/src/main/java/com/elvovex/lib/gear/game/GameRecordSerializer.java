package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;

/**
 *
 * Serializer for the GameRecord class.
 *
 */
final class GameRecordSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readRecord(input, bits);
	}

	protected GameRecord readRecord(Input input, int version) {
		return new GameRecord((PlayLocation)PlayLocation.serializer.readValue(input), (GameAddress)GameAddress.serializer.readValue(input));
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writeRecord(output, (GameRecord)o);
	}

	/**
	 * Writes location and then game, the pair order that readRecord expects.
	 */
	protected void writeRecord(Output output, GameRecord record) throws IoException {
		PlayLocation.serializer.writeNullable(output, ((ComparablePair)record.getValue()).getFirst());
		GameAddress.serializer.writeNullable(output, ((ComparablePair)record.getValue()).getSecond());
	}

}
