package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;

/**
 *
 * Serializer for the GameSessionRecord class.
 *
 */
final class GameSessionRecordSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readRecord(input, bits);
	}

	protected GameSessionRecord readRecord(Input input, int version) {
		return new GameSessionRecord(new ComparablePair<GameAddress,TimeUid>((GameAddress)GameAddress.serializer.readValue(input), (TimeUid)TimeUid.serializer.readValue(input)));
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writeRecord(output, (GameSessionRecord)o);
	}

	/**
	 * Writes game and then location, matching readRecord and the pair order.
	 */
	protected void writeRecord(Output output, GameSessionRecord record) throws IoException {
		GameAddress.serializer.writeNullable(output, ((ComparablePair)record.getValue()).getFirst());
		TimeUid.serializer.writeNullable(output, ((ComparablePair)record.getValue()).getSecond());
	}

}
