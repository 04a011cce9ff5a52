package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;

/**
 *
 * Serializer for the GameAddress class.
 *
 */
final class GameIdSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readGameId(input, bits);
	}

	/**
	 * The version is ignored; the uid alone is read.
	 */
	protected GameAddress readGameId(Input input, int version) {
		return new GameAddress((TimeUid)TimeUid.serializer.readValue(input));
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writeGameId(output, (GameAddress)o);
	}

	protected void writeGameId(Output output, GameAddress id) throws IoException {
		// Writes the uid only, and may be null for an address made with the no-argument
		// constructor.
		TimeUid.serializer.writeNullable(output, id.getUid());
	}

}
